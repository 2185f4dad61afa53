/*
 * JSON envelope for a user response: status code and user data.
 */
package core.sdk.leaderboard.data;

public class ResponseDataUser {

    /**
     * Status
     */
    public Integer          status;
    public DataUser         data;
}
