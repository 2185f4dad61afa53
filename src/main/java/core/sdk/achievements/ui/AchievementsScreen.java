/*
 * Builds the achievements screen on the stage inherited from BaseGdxScreen: background, user
 * panel, back button, title and the achievements list group. The constructor stores itself in a
 * static instance so that AchievementsService can refresh the shown diamond count while rewards
 * are paid. updateDiamonds relies on groupUser, which initElements creates during construction.
 */
package core.sdk.achievements.ui;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Baucua;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupBtnBack;
import com.game.classes.commongroups.GroupUser;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.achievements.ui.groups.GroupAchievements;
import core.sdk.achievements.ui.groups.GroupAchievementsItem;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.screens.BaseGdxScreen;

public class AchievementsScreen extends BaseGdxScreen {

    GroupBtnBack btnBack;
    GroupUser groupUser;
    GroupAchievements groupAchievements;

    public AchievementsScreen() {
        init();
    }

    static AchievementsScreen instance;

    public static AchievementsScreen getInstance() {
        return instance;
    }

    public void init() {
        // Set before building the elements, so getInstance returns this screen from then on.
        instance = this;
        initElements();
        initData();
    }

    public void initElements() {
        // Added first, so it draws behind everything else. It is 10 pixels larger than the screen
        // and centred, so it overlaps each edge by 5.
        Image bgImage = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        bgImage.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        bgImage.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(bgImage);

        // user
        groupUser = new GroupUser();
        // x equals the group's width, so its left edge sits SIZE.x/2 from the left. The y keeps
        // its top flush with the screen top.
        groupUser.setPosition(GroupUser.SIZE.x, Config.HEIGHT - GroupUser.SIZE.y / 2f, Align.center);
        stage.addActor(groupUser);

        // btn back
        btnBack = new GroupBtnBack();
        // Centred 50 pixels from the right edge, with its top 20 pixels below the screen top.
        btnBack.setPosition(Config.WIDTH - 50, Config.HEIGHT - Config.BTN_ICON_SIZE.y / 2f - 20, Align.center);
        stage.addActor(btnBack);
        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                Baucua.getInstance().goHomeScreen();
            }
        });

        Image titleBg = GUI.createImage(Assets.dailyGift.findRegion("title"), 310 * 2, 90);
        // The title image and its label are placed at multiples of the item row height above
        // centre, so they sit above the list.
        titleBg.setPosition(Config.CENTER.x, Config.CENTER.y + GroupAchievementsItem.height * 3.5f, Align.center);
        stage.addActor(titleBg);

        Label titleText = GUI.createLabel(LeaderboardConfig.FONT_TEXT, Util.getTextLocale("achievement"), 0.5f);
        titleText.setColor(Config.COLOR_WHITE);
        titleText.setPosition(Config.CENTER.x, Config.CENTER.y + GroupAchievementsItem.height * 3.6f, Align.center);
        stage.addActor(titleText);

        groupAchievements = new GroupAchievements();
        groupAchievements.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(groupAchievements);

    }

    public void updateDiamonds() {
        groupUser.updateUserDiamond();
    }

    public void initData() {

    }


}
