/*
 * Talks to the leaderboard web service through libGDX HTTP GET requests and keeps the signed-in
 * user in LeaderboardData.currentUser, mirrored to DataStorage. Each request other than new-user
 * creation carries that user's token, which getUserOfDevice provides by reloading the stored user
 * and, if there is no token, asking the service for a new one. Responses are decoded into
 * ResponseDataUser or ResponseDataLeaderboard, and a missing data or user field is handled as a
 * failure. Success callbacks of the user and board lookups are posted to the render thread, while
 * the score callback and the new-user failure callback run directly on the thread that delivers
 * the response.
 */
package core.sdk.leaderboard.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import java.util.Collections;

import core.DataStorage;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.ResponseDataLeaderboard;
import core.sdk.leaderboard.data.ResponseDataUser;
import core.sdk.leaderboard.data.User;

public class UserService {

    /**
     * Returns the user as loaded from storage; when a new user has to be requested, that response
     * arrives later, so the returned value can still be null.
     */
    public static User getUserOfDevice() {
        getUserOfDevice(null, null);
        return LeaderboardData.currentUser;
    }

    /**
     * Reloads the user from storage on every call, replacing the one in memory. With a stored
     * token the success callback runs at once on the caller's thread; otherwise both callbacks go
     * to requestApiForNewUser and run after its response.
     */
    public static User getUserOfDevice(
            final RunnableAction runnableActionSuccess,
            final RunnableAction runnableActionFail
    ) {
        // Get user on storage
        loadUserFromStorage();

        // Validation: Get From Service
        if (LeaderboardData.currentUser == null || LeaderboardData.currentUser.token == null) {
            requestApiForNewUser(runnableActionSuccess, runnableActionFail);
        } else if (runnableActionSuccess != null) {
            runnableActionSuccess.run();
        }

        return LeaderboardData.currentUser;
    }


    /**
     * Without a token it first fetches a user and calls itself again from the success callback,
     * which then reaches the else branch; if that fetch fails, the score is not sent.
     */
    public static void updateScore(final Double score, final String tagName) {

        if (LeaderboardData.currentUser == null || LeaderboardData.currentUser.token == null) {
            getUserOfDevice(new RunnableAction() {
                @Override
                public void run() {
                    updateScore(score,  tagName);
                }
            }, new RunnableAction() {
                @Override
                public void run() {

                }
            });
        } else {
            requestApiToUpdateUserScore(score,  tagName);
        }
    }

    /**
     * Does nothing when no user is loaded. Otherwise the new name is saved locally right after the
     * edit request is sent, without waiting for its outcome.
     */
    public static void updateUserInfo(String name) {
        if (LeaderboardData.currentUser != null) {
            LeaderboardData.currentUser.name = name;
            requestApiToUpdateUserInfo();
            updateCurrentUserToStorage();
        }
    }


    public static void getListUserLeaderboard(
            final RunnableAction runnableActionSuccess,
            final RunnableAction runnableActionFail,
            String leaderboard
    ) {

        // Fails at once, without sending any request, when no user is loaded.
        if (LeaderboardData.currentUser == null) {
            if (runnableActionFail != null) {
                runnableActionFail.run();
            }
            return;
        }

        // The token and tag are inserted without URL encoding, so neither should contain
        // characters such as & or spaces.
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/leaderboard?token=%s&leaderboard=%s", LeaderboardData.currentUser.token, leaderboard);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(url);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String responseText = httpResponse.getResultAsString();
                ResponseDataLeaderboard response = Util.getJsonConfig().fromJson(ResponseDataLeaderboard.class, responseText);
                // A body that decodes to null or lacks data or data.user takes the same path as a
                // transport failure, so the fail callback is posted.
                if (response == null || response.data == null || response.data.user == null) {
                    failed(null);
                    return;
                }

                LeaderboardData.dataLeaderboard = response.data;
                // Only the rank is copied; the token and the other fields of the stored user stay
                // as they were.
                LeaderboardData.currentUser.rank = response.data.user.rank;

                updateCurrentUserToStorage();
                // The board is saved under a key built from LeaderboardData.requestTagName rather
                // than from this request's tag, so the two match only when callers set
                // requestTagName to the same tag before fetching.
                updateLeaderBoardToLocalStorage();

                if (runnableActionSuccess != null) {
                    // on the render thread: callers build the table's actors
                    Gdx.app.postRunnable(runnableActionSuccess::run);
                }
            }

            @Override
            public void failed(Throwable throwable) {

                if (runnableActionFail != null) {
                    // on the render thread too: callers show the failure on screen
                    Gdx.app.postRunnable(runnableActionFail::run);
                }
            }

            // A cancelled request runs neither callback.
            @Override
            public void cancelled() {

            }
        });
    }


    /**
     * Sends only the name; the response, a failure or a cancellation are all ignored.
     */
    public static void requestApiToUpdateUserInfo() {

        if (LeaderboardData.currentUser == null) return;

        // HttpParametersUtils URL-encodes the name into name=value form, so a name of Ann Lee is
        // sent as name=Ann+Lee; the token is inserted as is.
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/user/edit?token=%s&%s", LeaderboardData.currentUser.token, HttpParametersUtils.convertHttpParameters(Collections.singletonMap("name", LeaderboardData.currentUser.name)));

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(url);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {

            }

            @Override
            public void failed(Throwable throwable) {

            }

            @Override
            public void cancelled() {

            }
        });
    }

    public static void requestApiForNewUser() {
        requestApiForNewUser(null, null);
    }

    public static void requestApiForNewUser(final RunnableAction runnableActionSuccess, final RunnableAction runnableActionFail) {

        // When a user with a token is already loaded, nothing is sent and neither callback runs,
        // which is why getUserOfDevice checks this before calling.
        if (LeaderboardData.currentUser == null || LeaderboardData.currentUser.token == null) {

            String url = LeaderboardConfig.SERVICE_URL + "/user";

            Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
            httpRequest.setUrl(url);

            Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    String responseText = httpResponse.getResultAsString();
                    ResponseDataUser response = Util.getJsonConfig().fromJson(ResponseDataUser.class, responseText);
                    if (response == null || response.data == null || response.data.user == null) {
                        failed(null);
                        return;
                    }
                    // The returned user replaces currentUser entirely and is saved, so its token
                    // is the one later requests use.
                    LeaderboardData.currentUser = response.data.user;
                    updateCurrentUserToStorage();

                    if (runnableActionSuccess != null) {
                        // on the render thread, as when the user comes from storage: callers build actors
                        Gdx.app.postRunnable(runnableActionSuccess::run);
                    }
                }

                @Override
                public void failed(Throwable throwable) {

                    // Runs directly on the thread that reported the failure, not posted like the
                    // success callback.
                    if (runnableActionFail != null) {
                        runnableActionFail.run();
                    }
                }

                @Override
                public void cancelled() {

                }
            });
        }
    }

    public static void requestApiToUpdateUserScore(Double score, String tagName) {
        requestApiToUpdateUserScore(null, score, tagName);
    }

    /**
     * The callback runs only after a successful response, directly on the response thread; a
     * failure or a cancellation runs nothing.
     */
    public static void requestApiToUpdateUserScore(final RunnableAction runnableAction, Double score, String tagName) {

        if (LeaderboardData.currentUser == null) {
            return;
        }

        // %s formats the Double through Double.toString, so a score of 1500 is sent as 1500.0.
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/user/score?token=%s&score=%s&leaderboard=%s", LeaderboardData.currentUser.token, score, tagName);

        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(url);

        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String responseText = httpResponse.getResultAsString();
                ResponseDataUser response = Util.getJsonConfig().fromJson(ResponseDataUser.class, responseText);
                if (response == null || response.data == null || response.data.user == null) {
                    failed(null);
                    return;
                }
                // The user returned by the service replaces the local one as a whole and is saved.
                LeaderboardData.currentUser = response.data.user;
                updateCurrentUserToStorage();

                if (runnableAction != null) {
                    runnableAction.run();
                }
            }

            @Override
            public void failed(Throwable throwable) {

            }

            @Override
            public void cancelled() {

            }
        });
    }

    /**
     * Pairs with loadUserFromStorage, as both address storage by the User class.
     */
    public static void updateCurrentUserToStorage() {
        DataStorage.saveData(LeaderboardData.currentUser, User.class);
    }

    public static void loadUserFromStorage() {
        LeaderboardData.currentUser = DataStorage.loadData(User.class);
    }

    public static void updateLeaderBoardToLocalStorage() {
        // Each tag gets its own key, leaderboard_ followed by the tag, so boards for different
        // tags are kept apart.
        DataStorage.saveData(LeaderboardData.dataLeaderboard, DataLeaderboard.class, "leaderboard_" + LeaderboardData.requestTagName);
    }
}
