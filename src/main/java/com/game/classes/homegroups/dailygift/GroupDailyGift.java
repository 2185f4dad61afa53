/*
 * Builds the daily login reward dialog: seven day tiles, a login streak label, and either a claim
 * button or a close button depending on whether today's reward was taken. Reward amounts come from
 * remote config, while currency type and tile image are fixed per day in parallel lists indexed by
 * day minus one, chosen with loginStreak read once at construction. Pressing claim opens an
 * overlay offering the plain amount or, after a rewarded ad, the amount times X2_DAILY_GIFT.
 * Either path records the claim, credits coins or diamonds, disables that day's tile, tells the
 * screen to show the reward, and fades the dialog away. The container slides down from 300 above
 * centre on show and back up on hide.
 */
package com.game.classes.homegroups.dailygift;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.classes.commongroups.GroupBtnBack;
import com.game.data.GameData;
import com.game.screens.HomeScreenSkipbo;

import core.classes.ActorBackgroundOpacity;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.game.Config.BTN_ICON_SIZE;
import static com.game.Config.BTN_SIZE;
import static com.game.Config.CENTER;
import static com.game.Config.COLOR_WHITE;
import static com.game.Config.COLOR_YELLOW;
import static com.game.Config.CURRENCY_COIN;
import static com.game.Config.CURRENCY_DIAMOND;
import static com.game.Config.HEIGHT;
import static com.game.Config.WIDTH;
import static com.game.Config.X2_DAILY_GIFT;
import static com.game.Events.touch;
import static core.classes.GUI.createButton;
import static core.classes.GUI.createGroupLabel;
import static core.classes.GUI.createImage;
import static core.classes.GUI.createLabel;
import static core.classes.Util.convertMoneyToString;
import static core.classes.Util.getTextLocale;
import static core.classes.Util.locale;

public class GroupDailyGift extends Group {
    // Container
    public Group container;
    /**
     * Dialog image size; the title, streak label and buttons are offset from its half-height of
     * 430.
     */
    public Vector2 SIZE = new Vector2(660f, 860f);
    public ActorBackgroundOpacity backgroundOpacity;

    // Content
    public Image dialog;
    public Label lblTitle;
    public Image imgTitle;

    public GroupBtnBack btnClose;
    public Group btnClaim;

    // Group X2 Daily Gift
    public Group groupContent;
    public Image imgBgTitleX2;
    public Label labelTitleX2, labelMessageX2, labelMoneyX2;
    public Group btnViewVideo, btnFree;

    public HomeScreenSkipbo screen;

    // Daily Gift
    public List<GroupDay> listDays;
    public Group labelLoginStreak;
    /**
     * Reward amount per day, index 0 being day 1; initDailyGift builds one tile per entry, and the
     * two lists below must stay the same length.
     */
    public List<Integer> REWARD;
    /**
     * Currency for each day, matched by index with REWARD: days 3 and 7 pay diamonds, the rest
     * coins.
     */
    public List<String> REWARD_TYPE;
    public List<String> IMG_REWARD_REGION;
    /**
     * One-based day of the streak, copied at construction; index loginStreak - 1 is used
     * throughout, so a value of 0 or above 7 throws IndexOutOfBoundsException when the reward is
     * claimed.
     */
    public int loginStreak;
    /**
     * Amount offered for today; the video path multiplies this field in place before crediting it.
     */
    public Integer money;

    public GroupDailyGift(HomeScreenSkipbo _screen) {
        screen = _screen;
        // initData must run first, because init builds the tiles from REWARD and
        // IMG_REWARD_REGION.
        initData();
        init();
    }

    //region Functions
    public void initData() {
        // Rewards come from the remote config
        REWARD = new ArrayList<>(Arrays.asList(
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_1,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_2,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_3,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_4,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_5,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_6,
                GameData.getInstance().remoteConfigData.DAILY_REWARD_DAY_7
        ));

        REWARD_TYPE = new ArrayList<>(Arrays.asList(
                CURRENCY_COIN,
                CURRENCY_COIN,
                CURRENCY_DIAMOND,
                CURRENCY_COIN,
                CURRENCY_COIN,
                CURRENCY_COIN,
                CURRENCY_DIAMOND
        ));

        IMG_REWARD_REGION = new ArrayList<>(Arrays.asList(
                "day1",
                "day2",
                "day3",
                "day4",
                "day5",
                "day6",
                "day7"
        ));

        loginStreak = GameData.getInstance().dailyRewardData.loginStreak;
    }

    public void init() {
        backgroundOpacity = new ActorBackgroundOpacity(WIDTH, HEIGHT, new Color(0, 0, 0, 0.8f));
        backgroundOpacity.setPosition(CENTER.x, CENTER.y, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        // Starts 300 above centre so show() can slide it down to CENTER.
        container.setPosition(CENTER.x, CENTER.y + 300f, Align.center);
        addActor(container);

        dialog = createImage(Assets.dialog, SIZE.x, SIZE.y);
        dialog.setPosition(0, 0, Align.center);
        container.addActor(dialog);

        initContent();

        initListeners();

        setVisible(false);
    }

    public void initContent() {
        // Title
        imgTitle = createImage(Assets.dailyGift.findRegion("title"), 600, 90);
        imgTitle.setPosition(0, SIZE.y / 2f - 30, Align.center);
        container.addActor(imgTitle);

        // Label title
        lblTitle = createLabel(Assets.font, getTextLocale("dailyGift"), COLOR_WHITE, 0.5f);
        lblTitle.setPosition(0, SIZE.y / 2f - 20, Align.center);
        container.addActor(lblTitle);

        // Button Close
        btnClose = new GroupBtnBack();
        btnClose.setPosition(WIDTH / 2f - 50, CENTER.y - 60, Align.topRight);
        // Close is offered only once today's reward is taken, and btnClaim below uses the opposite
        // flag, so exactly one of the two is visible.
        btnClose.setVisible(GameData.getInstance().dailyRewardData.isClaimRewardToday);
        container.addActor(btnClose);

        // Init Daily Gift
        initDailyGift();

        // Label Login Streak
        labelLoginStreak = createGroupLabel(Assets.font,
                String.format("%s: %s",
                        locale.get("loginStreak"),
                        GameData.getInstance().dailyRewardData.loginStreak),
                0.45f);
        labelLoginStreak.setPosition(0, -SIZE.y / 2f + 75f, Align.center);
        container.addActor(labelLoginStreak);

        // Button Claim
        btnClaim = createButton(Assets.common.findRegion("btnRed"), getTextLocale("shopClaim"),
                BTN_SIZE.x, BTN_SIZE.y, Assets.font, 0.45f);
        // Centred half a button height below the dialog's bottom edge, so the button's top lines
        // up with that edge.
        btnClaim.setPosition(0, -SIZE.y / 2f - BTN_SIZE.y / 2f, Align.center);
        btnClaim.setVisible(!GameData.getInstance().dailyRewardData.isClaimRewardToday);
        container.addActor(btnClaim);
    }

    public void initDailyGift() {
        listDays = new ArrayList<>();
        for (int i = 0; i < REWARD.size(); i++) {
            GroupDay groupDay = new GroupDay(IMG_REWARD_REGION.get(i), REWARD.get(i), i + 1);

            // Set position
            int x, y;
            // Lays the first six tiles out in a 3-by-2 grid and centres the last: i = 0, 1, 2 give
            // x = -200, 0, 200 at y = 200; i = 3 to 5 repeat x at y = 0; i = 6 is forced to x = 0
            // and gets y = (1 - 2) * 200 = -200.
            x = i == REWARD.size() - 1 ? 0 : (i % 3 - 1) * 200;
            y = (1 - i / 3) * 200;
            groupDay.setPosition(x, y, Align.center);

            container.addActor(groupDay);
            listDays.add(groupDay);
        }
    }

    public void initListeners() {
        // When user click button Close
        touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });

        // When user click button Claim
        touch(btnClaim, new RunnableAction() {
            @Override
            public void run() {
                // Removed rather than hidden so it cannot be tapped again; the choice overlay
                // takes over.
                btnClaim.remove();
                initX2DailyGift();
            }
        });
    }

    public void initX2DailyGift() {
        // Drops any overlay left from an earlier call so only one is attached.
        if (groupContent != null) groupContent.remove();

        // With loginStreak 3, this reads REWARD index 2, the day-3 amount.
        money = REWARD.get(loginStreak - 1);

        groupContent = new Group();
        groupContent.setPosition(0, 0, Align.center);
        container.addActor(groupContent);

        ActorBackgroundOpacity backgroundOpacity = new ActorBackgroundOpacity(-WIDTH / 2f, -HEIGHT / 2f, WIDTH, HEIGHT, new Color(0, 0, 0, 0.9f));
        groupContent.addActor(backgroundOpacity);

        imgBgTitleX2 = createImage(Assets.common.findRegion("titleScreenSmall"));
        imgBgTitleX2.setPosition(0, SIZE.y / 2f + BTN_ICON_SIZE.y / 2f - 70, Align.center);
        groupContent.addActor(imgBgTitleX2);

        labelTitleX2 = createLabel(Assets.font, getTextLocale("X2DailyGiftTitle"),
                COLOR_YELLOW, 0.65f);
        labelTitleX2.setPosition(0, SIZE.y / 2f + BTN_ICON_SIZE.y / 2f - 70, Align.center);
        groupContent.addActor(labelTitleX2);

        labelMessageX2 = createLabel(Assets.font, locale.get("x2DailyGiftMessage"), Color.WHITE, 0.8f);
        labelMessageX2.setPosition(0, 75, Align.center);
        labelMessageX2.setAlignment(Align.center);
        groupContent.addActor(labelMessageX2);

        // Shows the base amount; the doubled value from the video path is only passed to the
        // screen.
        labelMoneyX2 = createLabel(Assets.font, String.format("+%s", convertMoneyToString(money)), Color.YELLOW, 0.8f);
        labelMoneyX2.setPosition(0, -50, Align.center);
        groupContent.addActor(labelMoneyX2);

        btnFree = createButton(Assets.common.findRegion("btnGreen"), locale.get("shopClaim"),
                BTN_SIZE.x, BTN_SIZE.y, Assets.font, 0.45f);
        btnFree.setPosition(-140, -SIZE.y / 2f - BTN_SIZE.y / 2f + 20f, Align.center);
        groupContent.addActor(btnFree);

        btnViewVideo = createButton(Assets.common.findRegion("btnBlue"), String.format("%s x%s",
                locale.get("viewVideo"), X2_DAILY_GIFT), BTN_SIZE.x, BTN_SIZE.y, Assets.font, 0.35f);
        btnViewVideo.setPosition(140, -SIZE.y / 2f - BTN_SIZE.y / 2f + 20f, Align.center);
        groupContent.addActor(btnViewVideo);

        Image imageViewVideo = createImage(Assets.common.findRegion("btnVideo"));
        imageViewVideo.setPosition(230, -SIZE.y / 2f - BTN_SIZE.y / 2f + 60f, Align.center);
        groupContent.addActor(imageViewVideo);

        // Close is hidden while the choice is pending, so the dialog can only be left through one
        // of the two claim buttons.
        btnClose.setVisible(false);

        // When user click this button, user will only receive one claim reward
        touch(btnFree, new RunnableAction() {
            @Override
            public void run() {
                // The amount is copied before claiming, and the copy is what gets credited and
                // shown.
                Integer _money = money;
                GameData.getInstance().dailyRewardData.claimReward();
                // Currency is picked by the same index as the amount; a type other than coin or
                // diamond credits nothing.
                if (REWARD_TYPE.get(loginStreak - 1).equals(CURRENCY_COIN)) {
                    GameData.getInstance().userData.changeWallet(_money);
                } else if (REWARD_TYPE.get(loginStreak - 1).equals(CURRENCY_DIAMOND)) {
                    GameData.getInstance().userData.changeDiamonds(_money);
                }

                btnClose.setVisible(true);
                // Greys out today's tile in the grid.
                listDays.get(loginStreak - 1).setDisable();
                btnFree.remove();
                btnViewVideo.remove();
                screen.showGroupClaimRewardEvent(_money);
                // Fades the whole dialog and, separately, the overlay inside it.
                hide();
                hideDialogX2();
            }
        });

        // When user click this button, user will receive double the reward
        touch(btnViewVideo, new RunnableAction() {
            @Override
            public void run() {
                try {
                    // The first Runnable runs when the ad completes and credits the multiplied
                    // reward; the second runs when the ad fails, and the catch covers an ad that
                    // cannot be started at all, each with its own alert.
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                        @Override
                        public void run() {
                            // For a 100-coin day and a multiplier of 2, money becomes 200 and that
                            // value is credited and reported.
                            money = money * X2_DAILY_GIFT;

                            GameData.getInstance().dailyRewardData.claimReward();
                            if (REWARD_TYPE.get(loginStreak - 1).equals(CURRENCY_COIN)) {
                                GameData.getInstance().userData.changeWallet(money);
                            } else if (REWARD_TYPE.get(loginStreak - 1).equals(CURRENCY_DIAMOND)) {
                                GameData.getInstance().userData.changeDiamonds(money);
                            }

                            btnClose.setVisible(true);
                            listDays.get(loginStreak - 1).setDisable();
                            btnViewVideo.remove();
                            btnFree.remove();
                            screen.showGroupClaimRewardEvent(money);
                            hide();
                            hideDialogX2();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // Ad failed
                            screen.alert(locale.get("adFailMessage"));
                        }
                    });
                } catch (Exception e) {
                    // Ad can't be shown
                    screen.alert(locale.get("adCanNotLoadMessage"));
                }
            }
        });
    }
    //endregion

    //region Animations
    public void show() {
        // Slides the container from its start 300 above centre down to CENTER while fading it and
        // the backdrop in over 0.3 seconds.
        setVisible(true);
        backgroundOpacity.addAction(alpha(1, 0.3f, Interpolation.sine));
        container.addAction(alpha(1, 0.3f, Interpolation.sine));
        container.addAction(moveToAligned(CENTER.x, CENTER.y, Align.center, 0.3f, Interpolation.fastSlow));
    }

    public void hide() {
        backgroundOpacity.addAction(alpha(0, 0.3f, Interpolation.sine));
        container.addAction(alpha(0, 0.3f, Interpolation.sine));
        // The container returns to 300 above centre before the group is hidden, so a later show()
        // slides in from the same place.
        container.addAction(sequence(
                moveToAligned(CENTER.x, CENTER.y + 300f, Align.center, 0.3f, Interpolation.fastSlow),
                new RunnableAction() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                }
        ));
    }

    /**
     * Fades the overlay, then hides it after 0.3 seconds; it stays attached until a new
     * initX2DailyGift removes it.
     */
    public void hideDialogX2() {
        groupContent.addAction(alpha(0, 0.3f, Interpolation.sine));
        groupContent.addAction(sequence(
                alpha(0, 0.3f),
                run(new Runnable() {
                    @Override
                    public void run() {
                        groupContent.setVisible(false);
                    }
                })
        ));
    }
    //endregion
}
