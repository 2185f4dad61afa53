/*
 * Shows the player and two neighbours from the coins leaderboard as three animated cards.
 * Construction asks LeaderboardService for the leaderboard, and its success callback only sets
 * completeLoadData. A repeating action checks that flag on each act; once it is set,
 * calculateUserArounds builds a three-user window from LeaderboardData and showUserArounds draws
 * it. The poller removes itself after drawing or after 100 ticks, so data arriving later is not
 * shown.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.IGroupCommon;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.User;
import core.sdk.leaderboard.data.UserLeaderboard;
import core.sdk.leaderboard.ui.LeaderboardResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class GroupLeaderboardAround extends Group implements IGroupCommon {
    Action loadAction;
    /**
     * Filled by calculateUserArounds; showUserArounds draws only when it holds exactly three
     * users.
     */
    ArrayList<User> listUser = new ArrayList<>();
    /**
     * Set to 0 when the player has a neighbour on each side, 1 when first and 2 when last in the
     * sorted list.
     */
    int type = 0;
    boolean isRankUp = true;
    boolean completeLoadData = false;
    int loadActionCounter = 0;

    public GroupLeaderboardAround() {
        init();
    }

    @Override
    public void init() {
        initElements();
        initEvents();
        initData();
    }

    @Override
    public void initElements() {
        initUserArounds();
    }

    public void showUserArounds() {
        // Any other count, such as six users from two matching entries, leaves the group empty.
        if (this.listUser != null && this.listUser.size() == 3) {
            Image image = GUI.createImage(LeaderboardResource.getInstance().textureAtlas.findRegion("aroundBackground"), 604f, 166f );
            image.setPosition(0, 0, Align.center);
            // The background snaps to 0.8 scale and full transparency, then grows to full size and
            // opacity over 0.2 s on a swing curve.
            image.addAction(Actions.sequence(
                    Actions.scaleTo(0.8f, 0.8f),
                    Actions.alpha(0.0f),
                    Actions.parallel(
                            Actions.scaleTo(1f, 1f,0.2f, Interpolation.swing),
                            Actions.alpha(1f, 0.2f, Interpolation.swing)
                    )
            ));

            addActor(image);

            for(int i = 0; i < listUser.size(); i++){
                GroupUserAround item = new GroupUserAround(listUser.get(i));
                // Each card starts at half scale and invisible, waits (i+1)×0.1 s (0.1, 0.2 and
                // 0.3 s for the three cards), then scales and fades in over 0.75 s.
                item.addAction(Actions.sequence(
                   Actions.scaleTo(0.5f, 0.5f),
                   Actions.alpha(0.0f),
                   Actions.delay((i+1) * 0.1f),
                   Actions.parallel(
                           Actions.scaleTo(1f, 1f,0.75f, Interpolation.swing),
                           Actions.alpha(1f, 0.75f, Interpolation.swing)
                   )
                ));

                // left, middle and right slot around the center
                item.setPosition( (i - 1) * 200 - 35, -15f, Align.center);
                // The setPosition above puts the card centres at x = -235, -35 and 165 for i = 0,
                // 1, 2, all at y = -15.
                addActor(item);
            }
        }
    }

    public void initUserArounds() {
        // The failure callback is empty, so after a failed request the flag stays false and the
        // poller gives up after 100 ticks.
        LeaderboardService.getLeaderboardUser(new RunnableAction() {
            @Override
            public void run() {
                completeLoadData = true;
            }
        }, new RunnableAction() {
            @Override
            public void run() {

            }
        }, LeaderboardConfig.GAME_LEADERBOARD_COINS);

        // Shared stop step that removes the repeating poller from this group, ending further
        // ticks.
        RunnableAction runnableAction = new RunnableAction() {
            @Override
            public void run() {
                GroupLeaderboardAround.this.removeAction(loadAction);
            }
        };
        // RepeatAction restarts the runnable each time it completes, so the body runs once per act
        // of this group.
        loadAction = Actions.repeat(RepeatAction.FOREVER, new RunnableAction() {
            @Override
            public void run() {
                loadActionCounter++;
                // The timeout check does not return, so data that is ready on the 100th tick is
                // still drawn on that tick.
                if (loadActionCounter >= 100) {
                    runnableAction.run();
                }
                // Calculate must precede show, because showUserArounds reads the listUser that
                // calculateUserArounds fills.
                if (completeLoadData) {
                    calculateUserArounds();
                    showUserArounds();
                    runnableAction.run();
                }
            }
        });
        addAction(loadAction);
    }

    public void calculateUserArounds() {
        // Returns with listUser empty when there is no data or fewer than three entries, so
        // showUserArounds draws nothing.
        if(LeaderboardData.dataLeaderboard == null) return;
        DataLeaderboard data = LeaderboardData.dataLeaderboard;
        if(data.leaderboardAroundMe == null || data.leaderboardAroundMe.size() < 3) return;

        // Gives the first entry with a non-empty token the local wallet value, so the player's
        // rank after sorting reflects the current balance.
        for(int j = 0; j < data.leaderboardAroundMe.size(); j++){
            UserLeaderboard item = data.leaderboardAroundMe.get(j);
            if(item.user == null || item.user.token == null || item.user.token.isEmpty()) continue;
            data.leaderboardAroundMe.get(j).user.score = GameData.getInstance().userData.wallet;
            break;
        }

        // Sorts by score, highest first; equal scores compare as 0 and keep their order, since
        // Collections.sort is stable.
        Collections.sort(data.leaderboardAroundMe,
                new Comparator<UserLeaderboard>() {
                    @Override
                    public int compare(UserLeaderboard data1, UserLeaderboard data2) {
                        return data1.user.score.doubleValue() > data2.user.score.doubleValue() ? -1 : (data1.user.score.doubleValue() == data2.user.score.doubleValue() ? 0 : 1);
                    }
                });

        // Each entry with a non-empty token adds a three-user window, with
        // LeaderboardData.currentUser standing in for that entry. With sorted scores 900, 700,
        // 500, 300 and the player at 500 (j = 2), the window is the 700 user, currentUser, then
        // the 300 user, type 0. With the player at 900 (j = 0) it is currentUser plus the 700 and
        // 500 users, type 1. At the last index the two users above come first, type 2.
        for (int j = 0; j < data.leaderboardAroundMe.size(); j++) {
            UserLeaderboard itemData = data.leaderboardAroundMe.get(j);
            if (itemData == null || itemData.user == null || itemData.user.token == null || itemData.user.token.isEmpty()) continue;
            // The early check for at least three entries keeps j+2 and j-2 in range for the edge
            // cases.
            if (j > 0 && j < data.leaderboardAroundMe.size() - 1) {
                listUser.addAll(new ArrayList<>(Arrays.asList(
                        data.leaderboardAroundMe.get(j - 1).user,
                        LeaderboardData.currentUser,
                        data.leaderboardAroundMe.get(j + 1).user
                        )
                ));
                type = 0;
            } else if (j == 0) {
                listUser.addAll(new ArrayList<>(Arrays.asList(
                        LeaderboardData.currentUser,
                        data.leaderboardAroundMe.get(j + 1).user,
                        data.leaderboardAroundMe.get(j + 2).user
                        )
                ));
                type = 1;
            } else if (j == data.leaderboardAroundMe.size() - 1) {
                listUser.addAll(new ArrayList<>(Arrays.asList(
                        data.leaderboardAroundMe.get(j - 2).user,
                        data.leaderboardAroundMe.get(j - 1).user,
                        LeaderboardData.currentUser
                        )
                )
                );
                type = 2;
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {

    }


    public void runRankUpAnimation() {

    }
}
