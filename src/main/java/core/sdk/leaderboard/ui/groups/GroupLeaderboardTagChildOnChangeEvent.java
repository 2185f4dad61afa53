/*
 * A RunnableAction that carries the sub-tab it belongs to, so an overriding run method can reach
 * that GroupLeaderboardTagChild.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class GroupLeaderboardTagChildOnChangeEvent extends RunnableAction {
    public GroupLeaderboardTagChild groupLeaderboardTagChild;

    public GroupLeaderboardTagChildOnChangeEvent(GroupLeaderboardTagChild groupLeaderboardTagChild) {
        this.groupLeaderboardTagChild = groupLeaderboardTagChild;
    }
}
