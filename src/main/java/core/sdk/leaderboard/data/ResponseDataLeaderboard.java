/*
 * JSON envelope for a leaderboard response: status code and board.
 */
package core.sdk.leaderboard.data;

public class ResponseDataLeaderboard {

    /**
     * Status
     */
    public Integer          status;
    public DataLeaderboard  data;
}
