/*
 * Callback passing a tag name, same signature as IEventGroupLeaderboardTags.
 */
package core.sdk.leaderboard.ui.events;

public interface IEventGroupLeaderboardTagDiamondsChildren {
    void fireGroupLeaderboardTagsTagChange(String nameTag);
}
