/*
 * Static entry points for the game's leaderboard calls, most forwarding straight to UserService.
 * getLeaderboardUser chains two steps, first ensuring a device user with a token and then fetching
 * the board. getLeaderBoardTitle picks a localized title from LeaderboardData.requestTagName.
 */
package core.sdk.leaderboard;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import core.classes.Util;
import core.sdk.leaderboard.services.UserService;

public class LeaderboardService {

    public static void getUserOfDevice() {
        UserService.getUserOfDevice();
    }

    public static void getUserOfDevice(
            RunnableAction runnableActionSuccess,
            RunnableAction runnableActionFail
    ) {
        UserService.getUserOfDevice(runnableActionSuccess, runnableActionFail);
    }

    public static void updateCurrentUserScore(Double score, final String tagName) {
        UserService.updateScore(score, tagName);
    }

    public static void updateCurrentUserName(String name) {
        UserService.updateUserInfo(name);
    }

    /**
     * The success callback runs only after both the user lookup and the board fetch succeed, and a
     * failure in either step runs the fail callback; null callbacks are skipped. The user step
     * completes at once when a stored token exists, otherwise after a network response.
     */
    public static void getLeaderboardUser(
        final RunnableAction    runnableActionSuccess,
        final RunnableAction    runnableActionFail,
        final String            tagName
    ) {
        UserService.getUserOfDevice(new RunnableAction() {
            @Override
            public void run() {
                UserService.getListUserLeaderboard(
                    new RunnableAction() {
                        @Override
                        public void run() {
                            if (runnableActionSuccess != null) {
                                runnableActionSuccess.run();
                            }
                        }
                    },
                    new RunnableAction() {
                        @Override
                        public void run() {
                            if (runnableActionFail != null) {
                                runnableActionFail.run();
                            }
                        }
                    },
                    tagName
                );
            }
        }, new RunnableAction() {
            @Override
            public void run() {
                if (runnableActionFail != null) {
                    runnableActionFail.run();
                }
            }
        });
    }

    public static String getLeaderBoardTitle() {
        // The comparison uses the current week's tag, so a weekly tag built in an earlier week
        // falls through to the all-time coins title, as do the coins and offline tags.
        if (LeaderboardData.requestTagName.compareTo(LeaderboardData.getCurrentWeekLeaderboardTagName()) == 0) {
            return Util.getTextLocale("topCoinsOfWeek");
        } else if (LeaderboardData.requestTagName.compareTo(LeaderboardConfig.GAME_LEADERBOARD_DIAMONDS) == 0) {
            return Util.getTextLocale("topDiamonds");
        } else {
            return Util.getTextLocale("topCoins");
        }
    }
}
