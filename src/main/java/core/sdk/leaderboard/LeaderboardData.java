/*
 * Shared static state for the leaderboard: the requested tag, the signed-in user and the last
 * fetched board.
 */
package core.sdk.leaderboard;

import core.classes.Util;
import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.User;

public class LeaderboardData {

    public static String                requestTagName = LeaderboardConfig.GAME_LEADERBOARD_COINS;

    public static User                  currentUser;

    public static DataLeaderboard       dataLeaderboard = null;

    public static String getCurrentWeekLeaderboardTagName() {

        int currentWeek = Util.getCurrentWeekNumberOfYear();

        // Week 12 gives the weekly prefix followed by 12, so the tag changes each week.
        return LeaderboardConfig.GAME_LEADERBOARD_COINS_WEEK + String.valueOf(currentWeek);
    }
}
