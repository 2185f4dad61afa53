/*
 * A RunnableAction that holds the GroupLeaderboardTag it was made for, so an overriding run method
 * can reach that tag.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class GroupLeaderboardTagOnChangeEvent extends RunnableAction {
    public GroupLeaderboardTag groupLeaderboardTag;
    public GroupLeaderboardTagOnChangeEvent(GroupLeaderboardTag groupLeaderboardTag) {
        this.groupLeaderboardTag = groupLeaderboardTag;
    }


}
