package core.sdk.leaderboard.data;

/**
 * Leaderboard entry wrapping a user
 */
public class UserLeaderboard {
    public User         user;

    public UserLeaderboard() {
    }

    public UserLeaderboard(User user) {
        this.user = user;
    }
}
