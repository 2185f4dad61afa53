/*
 * Method-less marker type; GroupLeaderboard keeps an instance in its events field.
 */
package core.sdk.leaderboard.ui.events;

public interface IEventGroupLeaderboard {
}
