/*
 * Builds the week / all-time sub-tab pair for the coins leaderboard and centres it on the screen
 * centre. Week starts selected. Clicking the unselected tab flips both tabs and reports a
 * leaderboard tag name through the events interface: the current week's name from LeaderboardData
 * for week, and the coins tag for all time. Clicking the tab that is already selected does
 * nothing.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.ui.events.IEventGroupLeaderboardTagCoinsChildren;

public class GroupLeaderboardTagCoinsChildren extends GroupLeaderboardTagChildren {

    public GroupLeaderboardTagChild tagWeek;
    public GroupLeaderboardTagChild tagAllTime;


    public IEventGroupLeaderboardTagCoinsChildren events;
    public GroupLeaderboardTagCoinsChildren(IEventGroupLeaderboardTagCoinsChildren events) {
        this.events = events;
        init();
    }


    public void init(){
        setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);

        tagWeek = new GroupLeaderboardTagChild(LeaderboardConfig.TAG_TEXT_CHILD_WEEK);
        // Week sits 60 below the top of the table area, and all time sits 150 right of centre and
        // 60 below the bottom. With TABLE_SIZE.y of 800, they land at y 340 and y -460.
        tagWeek.setPosition(0, LeaderboardConfig.TABLE_SIZE.y/2 - 60, Align.center);


        tagAllTime = new GroupLeaderboardTagChild(LeaderboardConfig.TAG_TEXT_CHILD_ALLTIME);
        tagAllTime.setPosition(150, -(LeaderboardConfig.TABLE_SIZE.y/2) - 60, Align.center);

        // The starting selection goes through setSelected, which never runs onChange, so no change
        // event is reported for it.
        initSelectedTag();

        tagWeek.setOnChange(new GroupLeaderboardTagChildOnChangeEvent(tagWeek) {
            @Override
            public void run() {
                // This guard makes a click on the selected tab a no-op, so events fire only when
                // the selection actually changes.
                if(!tagWeek.isSelected) {
                    tagWeek.setSelected(true);
                    tagAllTime.setSelected(false);

                    events.fireGroupLeaderboardTagCointChildrenChange(LeaderboardData.getCurrentWeekLeaderboardTagName());
                }
            }
        });

        tagAllTime.setOnChange(new GroupLeaderboardTagChildOnChangeEvent(tagAllTime) {
            @Override
            public void run() {
                if(!tagAllTime.isSelected) {
                    tagWeek.setSelected(false);
                    tagAllTime.setSelected(true);

                    events.fireGroupLeaderboardTagCointChildrenChange(LeaderboardConfig.GAME_LEADERBOARD_COINS);
                }
            }
        });

        addActor(tagWeek);
        addActor(tagAllTime);
    }


    public void initSelectedTag(){
        tagWeek.setSelected(true);
    }
}
