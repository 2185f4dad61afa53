/*
 * Leaderboard payload holding the top entries, the entries around the player and the player's own
 * record, filled from service JSON or by getSample.
 */
package core.sdk.leaderboard.data;

import core.sdk.leaderboard.LeaderboardData;

import java.util.ArrayList;

public class DataLeaderboard {

    public ArrayList<UserLeaderboard>   leaderboard        = new ArrayList<UserLeaderboard>();
    public ArrayList<UserLeaderboard>   leaderboardAroundMe = new ArrayList<UserLeaderboard>();
    public User                         user = new User();

    /**
     * Builds 100 entries ranked 1 to 100, each with a score equal to its rank, and marks the first
     * as the current user. It also stores the result in LeaderboardData.dataLeaderboard.
     */
    public static DataLeaderboard getSample() {
        DataLeaderboard data = new DataLeaderboard();

        for (int i = 0; i < 100; i++) {
            final int idx = i + 1;
            User user = new User(){
                {
                    rank    = idx;
                    name    = "guest_" + idx;
                    token   = "token_" + idx;
                    score   = (double) (idx);
                }
            };
            data.leaderboard.add(new UserLeaderboard(user));
        }

        data.user = data.leaderboard.get(0).user;
        data.user.isCurrentUser = true;
        LeaderboardData.dataLeaderboard = data;
        return data;
    }
}
