/*
 * Builds the top-level coins / diamonds tab pair and centres it on the screen centre. Both tabs
 * sit 60 below the table area's bottom, 120 left and right of centre. Coins starts selected
 * without firing an event. Clicking the unselected tab swaps the selection and calls
 * fireGroupLeaderboardTagsTagChange with the coins or diamonds leaderboard name.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboardTags;

public class GroupLeaderboardTags extends Group {

    public GroupLeaderboardTag tagCoins;
    public GroupLeaderboardTag tagDiamonds;


    public IEventGroupLeaderboardTags events;
    public GroupLeaderboardTags(IEventGroupLeaderboardTags events) {
        this.events = events;
        init();
    }


    public void init(){
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);


        tagCoins = new GroupLeaderboardTag(LeaderboardConfig.TAG_TEXT_COINS);
        tagCoins.setPosition(-120, -(LeaderboardConfig.TABLE_SIZE.y/2) - 60, Align.center);
        tagDiamonds = new GroupLeaderboardTag(LeaderboardConfig.TAG_TEXT_DIAMONDS);
        tagDiamonds.setPosition(120, -(LeaderboardConfig.TABLE_SIZE.y/2) - 60, Align.center);
        addActor(tagCoins);
        addActor(tagDiamonds);


        // The starting selection is set before the click actions are installed, and setSelected
        // does not run onChange anyway, so nothing fires at start.
        initSelectedTag();

        tagCoins.setOnChange(new GroupLeaderboardTagOnChangeEvent(tagCoins) {
            @Override
            public void run() {
                // A click on the tab that is already selected is ignored, so the event fires only
                // on a real switch.
                if(!tagCoins.isSelected) {
                    tagCoins.setSelected(true);
                    tagDiamonds.setSelected(false);

                    events.fireGroupLeaderboardTagsTagChange(LeaderboardConfig.GAME_LEADERBOARD_COINS);
                }
            }
        });

        tagDiamonds.setOnChange(new GroupLeaderboardTagOnChangeEvent(tagDiamonds) {
            @Override
            public void run() {
                if(!tagDiamonds.isSelected) {
                    tagCoins.setSelected(false);
                    tagDiamonds.setSelected(true);

                    events.fireGroupLeaderboardTagsTagChange(LeaderboardConfig.GAME_LEADERBOARD_DIAMONDS);
                }
            }
        });
    }




    public void initSelectedTag(){
        tagCoins.setSelected(true);
    }

}
