/*
 * An empty Group subtype, used as the common type for a GroupLeaderboardTag's sub-tab rows.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupLeaderboardTagChildren extends Group {
}
