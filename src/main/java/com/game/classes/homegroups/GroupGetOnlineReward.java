/*
 * Shows a dialog for the timed online reward in one of two views. If the configured countdown has
 * passed since the last claim, it offers a cash reward, paid either at once or multiplied after a
 * rewarded ad. Otherwise it shows the time left, refreshed each second by a timer, and switches
 * itself to the reward view once the time is up. It relies on the GroupDialog base for the title
 * label, container, SIZE, hide() and callbackOnHided.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.data.GameData;
import com.game.screens.HomeScreenSkipbo;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupGetOnlineReward extends GroupDialog {
    public HomeScreenSkipbo screen;
    public Group groupContent;
    public Label labelMessage, labelMoney, labelTimeRemaining;
    public Group btnFree, btnViewVideo;
    public Image btnIconVideo;
    public double money;

    public GroupGetOnlineReward(HomeScreenSkipbo screen) {
        this.screen = screen;
        // The amount grows with the number of rewards already taken and is fixed when the dialog
        // opens: with a base of 1000 and a counter of 2, money is 1000 × 3 = 3000.
        money = GameData.getInstance().remoteConfigData.ONLINE_REWARD_BASE_MONEY * (GameData.getInstance().onlineRewardData.getRewardCounter + 1);
        initContent();
    }

    public void initContent() {
        labelTitle.setText(Util.getTextLocale("onlineReward"));

        // Elapsed milliseconds since the last claim are compared with the countdown; equality
        // already counts as available.
        if (System.currentTimeMillis() - GameData.getInstance().onlineRewardData.lastTimeToGetReward >= GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN) {
            initAvailable();
        } else {
            initRemaining();
        }
    }

    public void initAvailable() {
        // Both views replace groupContent, so the countdown view can switch to this one without
        // leaving its labels behind.
        if (groupContent != null)
            groupContent.remove();

        groupContent = new Group();
        container.addActor(groupContent);

        labelMessage = GUI.createLabel(Assets.font, Util.locale.get("givemoney"), Color.WHITE, 0.5f);
        labelMessage.setPosition(0, 75, Align.center);
        labelMessage.setAlignment(Align.center);
        groupContent.addActor(labelMessage);

        labelMoney = GUI.createLabel(Assets.font, String.format("+%s", Util.convertMoneyToString(money)), Config.COLOR_YELLOW, 0.8f);
        labelMoney.setPosition(0, -50, Align.center);
        groupContent.addActor(labelMoney);

        btnFree = GUI.createButton(Assets.common.findRegion("btnGreen"), Util.locale.get("free"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45f);
        // Both buttons sit below the dialog body: with SIZE.y = 400 and a button height of 100, y
        // = -200 - 50 - 40 = -290, and x = ∓140 sets them side by side.
        btnFree.setPosition(-140, -SIZE.y / 2 - Config.BTN_SIZE.y / 2 - 40, Align.center);
        groupContent.addActor(btnFree);

        btnViewVideo = GUI.createButton(Assets.common.findRegion("btnBlue"), String.format("%s x%s", Util.locale.get("viewVideo"), GameData.getInstance().remoteConfigData.ONLINE_REWARD_MULTIPLIER), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.35f);
        btnViewVideo.setPosition(140, -SIZE.y / 2 - Config.BTN_SIZE.y / 2 - 40, Align.center);
        groupContent.addActor(btnViewVideo);

        btnIconVideo = GUI.createImage(Assets.common.findRegion("btnVideo"));
        btnIconVideo.setPosition(230, -SIZE.y / 2 - Config.BTN_SIZE.y / 2, Align.center);
        groupContent.addActor(btnIconVideo);

        Events.touch(btnFree, new RunnableAction() {
            @Override
            public void run() {
                // Pays first and then notifies the screen and logs the claim; the popup showing
                // the amount waits until the dialog has hidden.
                GameData.getInstance().userData.changeWallet(money);

                screen.fireGetOnlineRewardEvent();

                PlatformProxy.getInstance().analyticsController.trackCustomEvent("get_online_reward");

                // Set before hide() so that the new callback is the one in place; it also replaces
                // the timer::stop callback left by the countdown view.
                GroupGetOnlineReward.this.callbackOnHided = new Runnable() {
                    @Override
                    public void run() {
                        screen.showGroupClaimRewardEvent(money);
                    }
                };

                GroupGetOnlineReward.this.hide();
            }
        });

        Events.touch(btnViewVideo, new RunnableAction() {
            @Override
            public void run() {
                try {
                    // The first Runnable runs when the ad finishes with a reward, and the second
                    // when it fails. An exception thrown by the call itself gets a different alert
                    // below.
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                        @Override
                        public void run() {
                            // A multiplier of 2 on money of 3000 credits 6000, and the claim popup
                            // below shows the same product.
                            GameData.getInstance().userData.changeWallet(money * GameData.getInstance().remoteConfigData.ONLINE_REWARD_MULTIPLIER);

                            screen.fireGetOnlineRewardEvent();

                            PlatformProxy.getInstance().analyticsController.trackCustomEvent("get_online_reward");

                            GroupGetOnlineReward.this.callbackOnHided = new Runnable() {
                                @Override
                                public void run() {
                                    screen.showGroupClaimRewardEvent(money * GameData.getInstance().remoteConfigData.ONLINE_REWARD_MULTIPLIER);
                                }
                            };

                            GroupGetOnlineReward.this.hide();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            screen.alert(Util.locale.get("adFailMessage"));
                        }
                    });
                } catch (Exception e) {
                    screen.alert(Util.locale.get("adCanNotLoadMessage"));
                }
            }
        });
    }

    public void initRemaining() {
        if (groupContent != null)
            groupContent.remove();

        groupContent = new Group();
        container.addActor(groupContent);

        labelMessage = GUI.createLabel(Assets.font, Util.locale.get("nextRewardOn"), Color.WHITE, 0.5f);
        labelMessage.setPosition(0, 75, Align.center);
        labelMessage.setAlignment(Align.center);
        groupContent.addActor(labelMessage);

        // For a 600000 ms countdown and a last claim 450000 ms ago, 150000 ms remain and are
        // formatted as minutes and seconds.
        long timeRemaining = GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN - (System.currentTimeMillis() - GameData.getInstance().onlineRewardData.lastTimeToGetReward);
        labelTimeRemaining = GUI.createLabel(Assets.font, String.format("+%s", Util.convertMillisToMinuteAndSecond(timeRemaining)), Config.COLOR_YELLOW, 0.8f);
        labelTimeRemaining.setPosition(0, -50, Align.center);
        groupContent.addActor(labelTimeRemaining);

        startTimeCountdown();
    }

    public void startTimeCountdown() {
        Timer timer = new Timer();
        // Hiding the dialog runs this callback, which stops the ticking timer.
        callbackOnHided = timer::stop;

        // Ticks every second; switches to the reward view once the countdown has passed
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                long timeRemaining = GameData.getInstance().remoteConfigData.ONLINE_REWARD_COUNTDOWN - (System.currentTimeMillis() - GameData.getInstance().onlineRewardData.lastTimeToGetReward);

                // Strictly below zero: a tick that lands on exactly 0 remaining shows 0 and
                // switches on the next tick.
                if (timeRemaining < 0) {
                    initAvailable();
                    timer.stop();
                }

                updateTimeRemaining(timeRemaining);
            }
        }, 0, 1);
    }

    public void updateTimeRemaining(long timeRemaining) {
        labelTimeRemaining.setText(Util.convertMillisToMinuteAndSecond(timeRemaining));
    }
}
