package core.sdk.leaderboard.data;

/**
 * Leaderboard user, as the service's JSON gives it
 */
public class User {
    public int          rank;
    public String       name;
    public String       token;
    public Double       score = 0d;
    public boolean      isCurrentUser;
}
