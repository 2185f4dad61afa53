/*
 * Single callback reporting a changed tag by its name.
 */
package core.sdk.leaderboard.ui.events;

public interface IEventGroupLeaderboardTagCoinsChildren {
    void fireGroupLeaderboardTagCointChildrenChange(String nameTag);
}
