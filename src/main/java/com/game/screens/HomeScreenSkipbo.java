/*
 * Builds the main menu screen: a full-screen background and particle layer, a top bar with the
 * user panel and the settings, daily-gift and online-reward buttons, a logo, and a bottom bar with
 * shop, achievement, spinner, leaderboard and more-game buttons. Each button's tap handler logs an
 * analytics event, then navigates through the IScreenProxy or Baucua or shows a panel. init()
 * builds the three root groups first, then the elements inside them, then schedules the daily gift
 * popup. The public fire and show methods refresh the user panel, the online-reward button and the
 * reward animations from GameData.
 */
package com.game.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Baucua;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupUser;
import com.game.classes.homegroups.GroupGetOnlineReward;
import com.game.classes.homegroups.GroupMoreGame;
import com.game.classes.homegroups.GroupSettings;
import com.game.classes.homegroups.dailygift.GroupDailyGift;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;
import core.sdk.luckyspinner.GroupLuckySpinner;
import core.sdk.luckyspinner.events.IEventGroupLuckySpinner;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class HomeScreenSkipbo extends BaseGdxScreen implements IEventGroupLuckySpinner {

    /**
     * The constructor sets this, so getInstance() returns the most recently built screen, and null
     * before the first one exists.
     */
    static HomeScreenSkipbo instance;

    public static HomeScreenSkipbo getInstance() {
        return instance;
    }

    Image imgLogo;
    Image imgBackground;
    Image btnPlay;
    Image btnRating;

    Group groupCenter;
    Group groupTop;
    Group groupBack;
    Group btnShop;

    Group btnAchievement;
    Group btnLeaderBoard;
    Group btnSetting;
    Group btnDailyGift;
    Group btnOnlineReward;
    Group btnSpin;
    Group btnMoreGame;


    Group groupBottom;
    Group groupContentOver;


    Group groupContent;

    GroupUser groupUser;
    GroupSettings groupSettings;
    GroupMoreGame groupMoreGame;
    GroupDailyGift groupDailyGift;


    GroupLuckySpinner groupLuckySpinner;

    IScreenProxy game;

    public HomeScreenSkipbo(IScreenProxy game) {
        this.game = game;
        instance = this;
        init();
    }


    /**
     * The order matters. The root groups must exist before elements are added to them, and the
     * daily gift check runs last because its action targets groupTop and shows groupDailyGift,
     * both created inside initElements.
     */
    public void init() {
        initGroups();
        initElements();
        initEvents();
        initData();
        checkConditionToShowGroupDailyGift();
    }


    public void initGroups() {

        // groupBack stays at the stage origin, so its children use absolute stage coordinates.
        // groupContent and groupContentOver are centred, so their children use offsets from the
        // screen centre. Adding the groups in this order draws background, then content, then the
        // over layer.
        groupBack = new Group();
        groupContent = new Group();
        groupContentOver = new Group();
        stage.addActor(groupBack);
        stage.addActor(groupContent);
        stage.addActor(groupContentOver);

        groupContent.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        groupContentOver.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
    }


    public void initData() {
    }

    public void initEvents() {
    }


    public void initElements() {
        // Picks the texture for the equipped background and enlarges it by 10 in each dimension.
        // Because it is centred, it overhangs every edge by 5.
        imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        groupBack.addActor(imgBackground);

        ActorParticleEffect particleEffect = new ActorParticleEffect(Assets.flickerEffect, true);
        particleEffect.setPosition(Config.CENTER.x, Config.CENTER.y);
        groupBack.addActor(particleEffect);


        // The tap handlers set up in these methods dereference groupDailyGift, groupLuckySpinner,
        // groupSettings and groupMoreGame only when tapped, so it is enough that they are created
        // later in this method.
        initGroupTop();
        initGroupCenter();
        initGroupBottom();
        initGroupLuckySpinner();
        initGroupDailyGift();
        initGroupSettings();
        initGroupMoreGame();
    }

    public void initGroupSettings() {
        // Both panels keep the screen they are given but never read it; they take a HomeScreen,
        // which this is not.
        groupSettings = new GroupSettings(null);
        groupContentOver.addActor(groupSettings);
    }

    public void initGroupMoreGame() {
        groupMoreGame = new GroupMoreGame(null);
        groupContentOver.addActor(groupMoreGame);
    }

    public void initGroupLuckySpinner() {
        // Passes this screen to the spinner as its IEventGroupLuckySpinner listener.
        groupLuckySpinner = new GroupLuckySpinner(this);
        groupContent.addActor(groupLuckySpinner);
    }

    public void initGroupCenter() {
        groupCenter = new Group();
        groupCenter.setPosition(0, 0, Align.center);
        groupContent.addActor(groupCenter);

        // This switches the shared logo texture to linear filtering, which affects every image
        // drawn from Assets.logo, not just this one.
        Assets.logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        imgLogo = GUI.createImage(Assets.logo, 482, 316);
        // Offsets are from the screen centre. x = -W/2 + 0.4583W puts the logo's centre about 46%
        // of the width from the left edge, and y = H/2 - 0.325H is 32.5% of the height below the
        // top. With a width of 720, x = -360 + 330 = -30.
        imgLogo.setPosition(-Config.WIDTH / 2f + Config.WIDTH * 0.4583f, Config.HEIGHT / 2f - Config.HEIGHT * 0.325f, Align.center);
        groupCenter.addActor(imgLogo);
    }

    public void initGroupTop() {
        groupTop = new Group();
        // y = H/2 - SIZE.y/2 from the centre, so a GroupUser centred on this bar has its top edge
        // on the screen's top edge.
        groupTop.setPosition(0, Config.HEIGHT / 2f - GroupUser.SIZE.y / 2, Align.center);
        groupContent.addActor(groupTop);


        //user
        groupUser = new GroupUser();
        groupUser.setPosition(0, 0, Align.center);
        groupTop.addActor(groupUser);

        //btn setting
        btnSetting = new Group();
        // Buttons in this bar are placed from the right screen edge. The settings button's centre
        // is 55 units in from that edge, and the gift and reward buttons are 70 units in, stepping
        // down to 110 and 240 below the bar.
        btnSetting.setPosition(Config.WIDTH / 2f - 55, 20, Align.center);
        Image background = GUI.createImage(Assets.common.findRegion("padRight"));
        background.setPosition(0, 0, Align.center);
        btnSetting.addActor(background);
        Image icon = GUI.createImage(Assets.common.findRegion("btnSetting"));
        btnSetting.addActor(icon);
        groupTop.addActor(btnSetting);

        //btn daily gift
        btnDailyGift = new Group();
        btnDailyGift.setPosition(Config.WIDTH / 2f - 70, -110, Align.center);
        background = GUI.createImage(Assets.common.findRegion("rectBackground"));
        background.setPosition(0, 0, Align.center);
        btnDailyGift.addActor(background);
        icon = GUI.createImage(Assets.common.findRegion("dailyReward"));
        icon.setPosition(0, 10, Align.center);
        btnDailyGift.addActor(icon);
        // Label texts are looked up by key through Util.getTextLocale, so the wording follows the
        // current locale.
        Label label = GUI.createLabel(Assets.font, Util.getTextLocale("daily"), 0.4f);
        label.setAlignment(Align.center);
        label.setPosition(0, -40, Align.center);
        btnDailyGift.addActor(label);
        groupTop.addActor(btnDailyGift);


        //btn online reward
        btnOnlineReward = new Group();
        btnOnlineReward.setPosition(Config.WIDTH / 2f - 70, -240, Align.center);
        background = GUI.createImage(Assets.common.findRegion("rectBackground"));
        background.setPosition(0, 0, Align.center);
        btnOnlineReward.addActor(background);
        icon = GUI.createImage(Assets.common.findRegion("freeCoin"));
        icon.setPosition(0, 10, Align.center);
        btnOnlineReward.addActor(icon);
        label = GUI.createLabel(Assets.font, Util.getTextLocale("reward"), 0.4f);
        label.setAlignment(Align.center);
        label.setPosition(0, -40, Align.center);
        btnOnlineReward.addActor(label);
        groupTop.addActor(btnOnlineReward);


        //events
        //user
        Events.touchWithoutAnimation(groupUser, new RunnableAction() {
            @Override
            public void run() {
                // Every tap handler in this screen logs a named analytics event before it acts;
                // this one then opens the user info screen through the proxy.
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_click_player");
                game.goUserInfo();
            }
        });

        //btn setting

        Events.touch(btnSetting, new RunnableAction() {
            @Override
            public void run() {
                groupSettings.show();
            }
        });

        //btn daily gift

        Events.touch(btnDailyGift, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_daily_gift");
                groupDailyGift.show();
            }
        });

        //watch video
        Events.touch(btnOnlineReward, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_watch_video");
                initGroupGetOnlineReward();
            }
        });

        // The test uses >, so the button stays active while the counter equals the maximum and
        // greys out only once the counter exceeds it: with a maximum of 5, a counter of 5 is still
        // active and 6 is greyed. It comes after the tap handler above, so that clearing the
        // listeners removes it. Otherwise, once at least ONLINE_REWARD_COUNTDOWN milliseconds
        // have passed since the last reward, the button is animated.
        if (GameData.getInstance().onlineRewardData.getRewardCounter.intValue() > GameData.getInstance().remoteConfigData.ONLINE_REWARD_MAX_COUNTER) {
            btnOnlineReward.setColor(new Color(0x777777FF));
            btnOnlineReward.clearListeners();
        } else if (System.currentTimeMillis() - GameData.getInstance().onlineRewardData.lastTimeToGetReward >= GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN) {
            Tweens.shakeAndJump(btnOnlineReward);
        }
    }

    public void initGroupBottom() {
        groupBottom = new Group();
        // The bottom bar's origin sits on the screen's bottom edge, so buttons at y = 92 are
        // measured upward from it. The x offsets are from the centre: shop and spinner are 100
        // units in from the left and right edges, and achievement and leaderboard are at -85 and
        // 85.
        groupBottom.setPosition(0, -Config.HEIGHT / 2f, Align.center);
        groupContent.addActor(groupBottom);

        Image bottom = GUI.createImage(Assets.common.findRegion("padBottom"));
        bottom.setPosition(0, 42, Align.center);
        groupBottom.addActor(bottom);

        //btn shop
        btnShop = new Group();
        Image background = GUI.createImage(Assets.common.findRegion("padHighlight"));
        background.setPosition(0, 0, Align.center);
        Image icon = GUI.createImage(Assets.common.findRegion("shop"));
        icon.setPosition(0, 35, Align.center);
        Label label = GUI.createLabel(Assets.font, Util.getTextLocale("shop"), 0.5f);
        label.setAlignment(Align.center);
        label.setPosition(0, -35, Align.center);
        btnShop.addActor(background);
        btnShop.addActor(icon);
        btnShop.addActor(label);
        btnShop.setPosition(-Config.WIDTH / 2f + 100, 92, Align.center);
        groupBottom.addActor(btnShop);


        // This must run after btnShop exists, because the tooltip is added as a child of the shop
        // button.
        initGroupTooltip();

        //achievement
        btnAchievement = new Group();
        background = GUI.createImage(Assets.common.findRegion("padNormal"));
        background.setPosition(0, 0, Align.center);
        icon = GUI.createImage(Assets.common.findRegion("achieve"));
        icon.setPosition(0, 35, Align.center);
        label = GUI.createLabel(Assets.font, Util.getTextLocale("achieve"), 0.5f);
        label.setAlignment(Align.center);
        label.setPosition(0, -35, Align.center);
        btnAchievement.addActor(background);
        btnAchievement.addActor(icon);
        btnAchievement.addActor(label);
        btnAchievement.setPosition(-85, 92, Align.center);
        groupBottom.addActor(btnAchievement);

        //mini game spin
        btnSpin = new Group();
        background = GUI.createImage(Assets.common.findRegion("padNormal"));
        background.setPosition(0, 0, Align.center);
        icon = GUI.createImage(Assets.common.findRegion("spin"));
        icon.setPosition(0, 35, Align.center);
        label = GUI.createLabel(Assets.font, Util.getTextLocale("minigame"), 0.5f);
        label.setAlignment(Align.center);
        label.setPosition(0, -35, Align.center);
        btnSpin.addActor(background);
        btnSpin.addActor(icon);
        btnSpin.addActor(label);
        btnSpin.setPosition(Config.WIDTH / 2f - 100, 92, Align.center);
        groupBottom.addActor(btnSpin);

        //leader board
        btnLeaderBoard = new Group();
        background = GUI.createImage(Assets.common.findRegion("padNormal"));
        background.setPosition(0, 0, Align.center);
        icon = GUI.createImage(Assets.common.findRegion("topPlayer"));
        icon.setPosition(0, 35, Align.center);
        label = GUI.createLabel(Assets.font, Util.getTextLocale("rank"), 0.5f);
        label.setAlignment(Align.center);
        label.setPosition(0, -35, Align.center);
        btnLeaderBoard.addActor(background);
        btnLeaderBoard.addActor(icon);
        btnLeaderBoard.addActor(label);
        btnLeaderBoard.setPosition(85, 92, Align.center);
        groupBottom.addActor(btnLeaderBoard);

        //more game
        btnMoreGame = new Group();
        // Places the button 100 units in from the right edge and a quarter of the screen height
        // above the bottom edge.
        btnMoreGame.setPosition(Config.WIDTH / 2f - 100, Config.HEIGHT / 4f, Align.center);
        Image bg = GUI.createImage(Assets.moreGame.findRegion("cirle_background_effect"));
        bg.setPosition(0, 0, Align.center);
        Image avatar = GUI.createImage(Assets.moreGame.findRegion("moreGameIcon"));
        avatar.setPosition(0, 0, Align.center);
        btnMoreGame.addActor(bg);
        btnMoreGame.addActor(avatar);
        groupBottom.addActor(btnMoreGame);

        // Each 2-second cycle scales to 1.2 over 1 second and to 1.1 over the next, while rotating
        // a relative 90 degrees across the whole 2 seconds. The ring therefore turns steadily and
        // pulses between the two scales.
        bg.addAction(Actions.forever(Actions.parallel(Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, 1),
                Actions.scaleTo(1.1f, 1.1f, 1)
        ), Actions.rotateBy(90, 2))));

        Events.touch(btnLeaderBoard, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_top_100");
                game.goLeaderboard();
            }
        });

        Events.touch(btnMoreGame, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_more_game");
                groupMoreGame.show();
            }
        });

        //events
        Events.touch(btnSpin, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_spin");
                groupLuckySpinner.show();
            }
        });


        Events.touch(btnShop, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_shop");
                // claimNotify runs on the notification data before the shop screen opens.
                GameData.getInstance().notifyData.claimNotify();
                Baucua.getInstance().goShopScreen();
            }
        });


        Events.touch(btnAchievement, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_achievement");
                Baucua.getInstance().goAchievements();
            }
        });
    }

    public void initGroupGetOnlineReward() {
        // A new group is built on every tap and added to the stage root, so it draws above
        // groupContentOver. This screen is passed to its constructor.
        GroupGetOnlineReward group = new GroupGetOnlineReward(this);
        stage.addActor(group);
        group.show();
    }

    public void initGroupDailyGift() {
        groupDailyGift = new GroupDailyGift(this);
        // It is added to the stage root after the content groups, so the daily gift popup draws
        // above them.
        stage.addActor(groupDailyGift);
    }

    public void checkConditionToShowGroupDailyGift() {
        if (!GameData.getInstance().dailyRewardData.isClaimRewardToday) {
            // The show is deferred to a 0.01 s action on groupTop, so it happens during a later
            // stage update rather than inside the constructor. It is scheduled only when today's
            // reward has not been claimed.
            groupTop.addAction(sequence(delay(0.01f), run(new Runnable() {
                @Override
                public void run() {
                    groupDailyGift.show();
                    Events.playSound(Assets.openRewardSound);
                }
            })));
        }
    }

    public void fireGetOnlineRewardEvent() {
        // After the reward is taken, the same over-maximum test as in initGroupTop greys the
        // button. Its actions, rotation and position are then reset, and the position must match
        // the one in initGroupTop (W/2 - 70, -240) or the button jumps.
        GameData.getInstance().onlineRewardData.getReward();
        if (GameData.getInstance().onlineRewardData.getRewardCounter.intValue() > GameData.getInstance().remoteConfigData.ONLINE_REWARD_MAX_COUNTER) {
            btnOnlineReward.setColor(new Color(0x777777FF));
            btnOnlineReward.clearListeners();
        }
        btnOnlineReward.clearActions();
        btnOnlineReward.setRotation(0);
        btnOnlineReward.setPosition(Config.WIDTH / 2f - 70, -240, Align.center);
    }

    public void showGroupClaimRewardEvent(double reward) {
        // The claim animation receives the user panel's stage position, and the runnable passed
        // with it calls fireUpdateUserMoneyAndDiamondEvent.
        Vector2 position = Util.getActorPositionOnStage(groupUser);
        GroupClaimReward groupClaimReward = new GroupClaimReward(reward, position, new RunnableAction() {
            @Override
            public void run() {
                fireUpdateUserMoneyAndDiamondEvent();
            }
        });
        stage.addActor(groupClaimReward);
    }

    public void fireUpdateUserWalletEvent() {
        // Plays the coin sound, then refreshes only the wallet display; the method below also
        // refreshes diamonds.
        Events.playSound(Assets.coinStopChangeSound);
        groupUser.updateUserWallet();
    }

    public void fireUpdateUserMoneyAndDiamondEvent() {
        Events.playSound(Assets.coinStopChangeSound);
        groupUser.updateUserWallet();
        groupUser.updateUserDiamond();
    }


    public void fireGoTutorialScreenEvent() {
        game.goTutorialScreen();
    }


    public void initGroupTooltip() {
        // The tooltip is built only while isNotifyChristmas is false.
        if (!GameData.getInstance().notifyData.isNotifyChristmas) {
            Group groupTooltip = new Group();
            // Placed 60 units right of and 70 above the shop button's centre. The background is
            // bottom-aligned to the tooltip origin so it extends upward, and the label sits at 60%
            // of its height, which is 48 units for the 80-unit background.
            groupTooltip.setPosition(60, 70, Align.center);
            btnShop.addActor(groupTooltip);

            Image back = GUI.createImage(Assets.common.findRegion("tooltip"), 250, 80);
            back.setPosition(0, 0, Align.bottom);
            groupTooltip.addActor(back);

            Label lblTooltip = GUI.createLabel(Assets.font, Util.getTextLocale("contentNotiChristmas"), 0.3f);
            lblTooltip.setPosition(0, back.getHeight() * 0.6f, Align.center);
            groupTooltip.addActor(lblTooltip);


            // It starts at scale 0, so nothing shows for the first 2.2 s. Each loop pops it in
            // over 0.3 s while six 0.05 s rotations wiggle it back to 0 degrees, holds for 2 s,
            // shrinks over 0.3 s and waits 0.5 s, which makes a 3.1 s cycle that repeats forever.
            groupTooltip.setScale(0);
            groupTooltip.addAction(
                    sequence(delay(2.2f),
                            forever(sequence(
                                    parallel(scaleTo(1, 1, 0.3f), sequence(
                                            rotateTo(3, 0.05f),
                                            rotateTo(-3, 0.05f),
                                            rotateTo(3, 0.05f),
                                            rotateTo(3, 0.05f),
                                            rotateTo(-3, 0.05f),
                                            rotateTo(0, 0.05f)
                                    )), delay(2), scaleTo(0, 0, 0.3f), delay(0.5f)
                            ))
                    ));
        }
    }

    public void alert(String text) {
        // Shows a short-lived message in the screen centre. The label is added hidden so it cannot
        // be drawn at full opacity before the actions set its alpha to 0.
        Label label = GUI.createLabel(Assets.font, text, Color.WHITE, 0.5f);
        label.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        label.setVisible(false);
        stage.addActor(label);

        // Two tracks run together. One is a 0.2 s fade-in. The other is a 0.5 s sine drift 20
        // units up, a 1.5 s hold, a 0.2 s fade-out and removal, so the message lasts about 2.2 s.
        label.addAction(parallel(
                sequence(alpha(0),
                        visible(true),
                        alpha(1, 0.2f)),
                sequence(moveToAligned(Config.CENTER.x, Config.CENTER.y + 20, Align.center, 0.5f, Interpolation.sine),
                        delay(1.5f),
                        alpha(0, 0.2f),
                        new RunnableAction() {
                            @Override
                            public void run() {
                                // actor is the label, because the parallel and sequence actions
                                // pass their actor down to this runnable. Removing it detaches the
                                // label from the stage.
                                actor.remove();
                            }
                        }
                )
        ));
    }

    @Override
    public void onGroupLuckySpinnerAlert(String message) {
        // Spinner messages reuse the same floating alert.
        alert(message);
    }
}
