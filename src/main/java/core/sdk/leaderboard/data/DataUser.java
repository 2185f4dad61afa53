package core.sdk.leaderboard.data;

/**
 * User response data
 */
public class DataUser {

    /**
     * User
     */
    public User     user;
}
