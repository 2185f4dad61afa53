/*
 * Builds and runs a lucky-spinner panel: a wheel of money tags that can be spun for a prize once a
 * cooldown has passed. The constructor builds the layers and widgets, then initData loads the
 * saved spin time and counter and the remote prize settings from GameData and places one
 * GroupMoneyTag per prize. Each frame, act compares the clock with lastSpinTime plus
 * waitTimeToGetSpin and swaps the spin button and countdown to match. Tapping the spin button
 * saves the spin, turns the wheel, and then opens a reward dialog whose claim or rewarded-video
 * button credits the wallet, hides the panel and removes the dialog.
 */
package core.sdk.luckyspinner;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupBtnBack;
import com.game.data.GameData;
import com.game.data.LuckySpinnerData;
import com.game.data.LuckySpinnerRemoteData;
import com.game.screens.HomeScreenSkipbo;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;
import core.sdk.luckyspinner.events.IEventGroupLuckySpinner;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupLuckySpinner extends Group {
    Group groupBack;
    Group groupFront;
    Group groupSpinner;
    Group groupContent;
    Image imgCircle;
    Image btnSpin;
    Image btnSpinDisabled;
    Image imgSign;

    Group groupX2Lucky;

    Label lblWaitTimeCountDown;
    Group container;
    Group btnFree;
    Group btnViewVideo;
    Image dialog;
    Image imgBgTitle;
    Image btnIconVideo;

    Label labelTitle;
    Label labelMoney;
    Label labelMessage;

    /**
     * Dimmed full-screen backdrop of the current reward dialog, replaced each time a dialog is
     * built.
     */
    public ActorBackgroundOpacity backgroundOpacity;
    /**
     * Wheel angle in degrees, kept modulo 360 across spins, because rotateBy adds to the wheel's
     * existing rotation rather than setting it.
     */
    Integer totalRotationAmount = 0;
    /**
     * Default prize colours, one per wheel slot, replaced by remote settings when saved spinner
     * data exists; index lookups are bounded by this list's size.
     */
    public ArrayList<String> listItemName = new ArrayList<String>(Arrays.asList("red", "pink", "blue", "cyan", "red", "pink", "blue", "cyan"));
    /**
     * Default prize amounts in wheel order: GroupMoneyTag draws the amount at index i at -45*i
     * degrees.
     */
    public ArrayList<Integer> listItemMoney = new ArrayList<Integer>(Arrays.asList(1000, 3000, 50000, 10000, 5000, 100000, 500, 2000));
    /**
     * Cooldown between spins in milliseconds, 60 seconds by default.
     */
    public long waitTimeToGetSpin = 60 * 1000;
    /**
     * Epoch milliseconds at which the last spin started; 0 means no spin has been recorded.
     */
    public long lastSpinTime = 0;
    public long spinCounter = 0;

    /**
     * Nominal dialog size; only its height is used, to place the title above the dialog centre and
     * the buttons below it.
     */
    public Vector2 SIZE = new Vector2(580, 460);
    IEventGroupLuckySpinner events;

    /**
     * Everything is built at once and the panel starts invisible, so show() must be called to
     * bring it up.
     */
    public GroupLuckySpinner(IEventGroupLuckySpinner events) {
        this.events = events;
        init();
    }

    /**
     * Order matters: initLayers creates the groups that initElements fills, and initData needs
     * groupSpinner and the countdown label from initElements.
     */
    public void init() {
        initLayers();
        initElements();
        initData();
        setVisible(false);
    }

    public void initData() {
        LuckySpinnerData luckySpinnerData = GameData.getInstance().luckySpinnerData;
        LuckySpinnerRemoteData luckySpinnerRemoteData = GameData.getInstance().luckySpinnerRemoteData;
        // Without saved spinner data the field defaults stay, because remote settings are only
        // read together with saved data.
        if (luckySpinnerData != null) {
            this.lastSpinTime = luckySpinnerData.lastSpinTime;
            this.spinCounter = luckySpinnerData.spinCounter;
            this.waitTimeToGetSpin = luckySpinnerRemoteData.waitTimeToGetSpin;
            this.listItemMoney = luckySpinnerRemoteData.listItemMoney;
            this.listItemName = luckySpinnerRemoteData.listItemName;
        }

        // Tags are added after the wheel image and the centre buttons, so they draw on top; as
        // children of groupSpinner they turn with the wheel.
        for (int i = 0; i < listItemMoney.size(); i++) {
            GroupMoneyTag gold = new GroupMoneyTag(getSelectedItemMoney(i), i);
            groupSpinner.addActor(gold);
        }

        long currentTime = System.currentTimeMillis();
        long timeUntilNextSpin = 0;
        // Example: with lastSpinTime 0 and the default wait, the sum is 60000, so any real clock
        // passes and the spin is enabled.
        if (currentTime > this.lastSpinTime + this.waitTimeToGetSpin) {
            this.lblWaitTimeCountDown.setText("");
            hideCountDown();
            this.enableSpin();
        } else {
            // Example: 15500 ms after a spin with a 60000 ms wait, 44500 ms remain, and integer
            // division truncates this to 44 seconds for the label.
            timeUntilNextSpin = (this.lastSpinTime + this.waitTimeToGetSpin) - currentTime;
            timeUntilNextSpin = timeUntilNextSpin / 1000;
            String timeTxt = Util.convertSecondsToMinuteAndSecond(timeUntilNextSpin);
            this.disableSpin();
            showCountDown();
            this.lblWaitTimeCountDown.setText(timeTxt);
        }

    }

    /**
     * Runs when a spin starts, not when it ends, so the cooldown counts from the tap and the spin
     * is saved through updateSpin even if the reward dialog is never answered.
     */
    public void initDataWhenSpinStart() {
        this.spinCounter += 1;
        this.lastSpinTime = System.currentTimeMillis();
        GameData.getInstance().luckySpinnerData.updateSpin(this.spinCounter, this.lastSpinTime);
    }

    /**
     * Empty hook called by both reward buttons before the reward is shown.
     */
    public void initDataWhenSpinEnd() {
    }

    /**
     * True when no spin is recorded or the full wait has elapsed; for example, 59999 ms after a
     * spin with the default wait it returns false.
     */
    public boolean checkCanStartSpin() {
        long currentTime = System.currentTimeMillis();
        if(lastSpinTime == 0) {
            return true;
        } else {
            return currentTime - lastSpinTime >= this.waitTimeToGetSpin;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        long currentTime = System.currentTimeMillis();
        long timeUntilNextSpin = 0;
        if (currentTime > this.lastSpinTime + this.waitTimeToGetSpin) {
            this.lblWaitTimeCountDown.setText("");
            hideCountDown();
            this.enableSpin();
        } else {
            timeUntilNextSpin = (this.lastSpinTime + this.waitTimeToGetSpin) - currentTime;
            timeUntilNextSpin = timeUntilNextSpin / 1000;
            String timeTxt = Util.convertSecondsToMinuteAndSecond(timeUntilNextSpin);
            this.disableSpin();
            this.lblWaitTimeCountDown.setText(timeTxt);
        }
    }

    /**
     * Children draw in insertion order (backdrop, wheel content, front layer, then container), so
     * reward dialogs added to container cover the wheel. All layers are centred on this group's
     * origin.
     */
    public void initLayers() {
        setPosition(0, 0, Align.center);
        groupBack = new Group();
        groupContent = new Group();
        groupContent.setPosition(0, 0, Align.center);
        groupFront = new Group();
        groupFront.setPosition(0, 0, Align.center);
        container = new Group();
        container.setPosition(0, 0, Align.center);

        addActor(groupBack);
        addActor(groupContent);
        addActor(groupFront);
        addActor(container);
    }

    public void initElements() {
        // Spans the full Config screen size around the origin with 90% opaque black.
        ActorBackgroundOpacity back = new ActorBackgroundOpacity(-Config.WIDTH / 2, -Config.HEIGHT / 2, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, .9f));
        groupBack.addActor(back);

        groupSpinner = new Group();
        groupSpinner.setPosition(0, 0, Align.center);
        groupContent.addActor(groupSpinner);

        Image imgBgTitle = GUI.createImage(Assets.dailyGift.findRegion("title"), 620, 90);
        imgBgTitle.setPosition(0, Config.HEIGHT / 3, Align.center);
        groupContent.addActor(imgBgTitle);

        Label titleText = GUI.createLabel(Assets.font, Util.locale.get("spinerTitle"), 0.5f);
        titleText.setPosition(0, Config.HEIGHT / 3 + 10, Align.center);
        groupContent.addActor(titleText);

        Group btnBack = new GroupBtnBack();
        btnBack.setPosition(Config.WIDTH / 2 - 55, Config.HEIGHT / 2 - 60, Align.center);
        groupContent.addActor(btnBack);

        // The back button only fades the panel out; it leaves the spin state and any running wheel
        // animation alone.
        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });

        // spinner
        imgCircle = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("circle"));
        imgCircle.setSize(600, 600);
        imgCircle.setPosition(0, 0, Align.center);
        groupSpinner.addActor(imgCircle);

        // btnSpin and btnSpinDisabled show the same region stacked at the centre, and enableSpin
        // and disableSpin show exactly one of them. Only btnSpin gets a touch handler, and scene2d
        // does not hit-test hidden actors, so taps do nothing while the disabled copy is showing.
        btnSpin = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("btnSpin"));
        btnSpin.setSize(150, 150);
        btnSpin.setPosition(0, 0, Align.center);
        Tweens.shake(btnSpin);
        groupSpinner.addActor(btnSpin);

        btnSpinDisabled = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("btnSpin"));
        btnSpinDisabled.setSize(150, 150);
        btnSpinDisabled.setPosition(0, 0, Align.center);
        groupSpinner.addActor(btnSpinDisabled);

        lblWaitTimeCountDown = GUI.createLabel(Assets.font, "");
        lblWaitTimeCountDown.setAlignment(Align.center);
        lblWaitTimeCountDown.setFontScale(.5f);
        lblWaitTimeCountDown.setPosition(0, 0, Align.center);
        groupSpinner.addActor(lblWaitTimeCountDown);
        // Starts enabled; initData then sets the real state from the saved cooldown.
        this.enableSpin();
        Events.touch(btnSpin, new RunnableAction() {
            @Override
            public void run() {
                startSpinner();
            }
        });

        // The pointer sits in groupContent, not groupSpinner, so it stays fixed at the top (y 285)
        // while the wheel turns; the prize is whichever tag stops under it.
        imgSign = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("sign"));
        imgSign.setPosition(0, 285, Align.center);
        groupContent.addActor(imgSign);

    }

    public void disableSpin() {
        this.btnSpinDisabled.setVisible(true);
        this.btnSpin.setVisible(false);
    }

    public void showCountDown() {
        disableSpin();
        // Tints the disabled button grey (0x555555, full alpha) during the cooldown; hideCountDown
        // restores white.
        this.btnSpinDisabled.setColor(new Color(0x555555FF));
        this.lblWaitTimeCountDown.setVisible(true);
    }

    public void hideCountDown() {
        this.btnSpinDisabled.setColor(new Color(0xFFFFFFFF));
        this.lblWaitTimeCountDown.setVisible(false);
    }

    /**
     * hideCountDown also resets the tint and hides the countdown label.
     */
    public void enableSpin() {
        this.btnSpinDisabled.setVisible(false);
        hideCountDown();
        this.btnSpin.setVisible(true);
    }

    public void startSpinner() {
        // Between 4320 and 5400 degrees, that is, 12 to 15 full turns; only the remainder after
        // whole turns decides the prize.
        final Integer rotationAmount = Util.getRandomNumberInRange(4320, 5400);

        // The spin is saved before the animation starts, so the cooldown already runs during the 8
        // s rotation.
        initDataWhenSpinStart();
        
        hideCountDown();
        Events.playSound(AssetsLuckySpinner.spinRotationSound);
        // A positive rotateBy turns the wheel counter-clockwise over 8 s with fast-to-slow easing.
        // After a 0.5 s pause, the dialog is built from the same rotationAmount, so the prize
        // matches where the wheel stopped.
        groupSpinner.addAction(Actions.sequence(Actions.rotateBy(rotationAmount.intValue(), 8f, Interpolation.fastSlow), Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        initDialogX2LuckySpiner(rotationAmount);
                    }
                })

        ));

        // Hides the spin button at once so it can't be tapped again while the wheel is turning.
        disableSpin();
    }

    /**
     * Builds a new dialog on every call and stores its widgets in the fields, overwriting those of
     * any earlier dialog; hideDialogX2 removes it from container.
     */
    public void initDialogX2LuckySpiner(final int rotation) {
        // Call this once per spin: calculateRotation advances totalRotationAmount as a side
        // effect.
        final int money = calculateRotation(rotation);
        groupX2Lucky = new Group();
        groupX2Lucky.setPosition(0, 0, Align.center);
        container.addActor(groupX2Lucky);

        backgroundOpacity = new ActorBackgroundOpacity(-Config.WIDTH / 2, -Config.HEIGHT / 2, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, .9f));
        groupX2Lucky.addActor(backgroundOpacity);

        imgBgTitle = GUI.createImage(Assets.common.findRegion("titleScreenSmall"));
        // The title sits half the dialog height plus half an icon height above the centre.
        imgBgTitle.setPosition(0, SIZE.y / 2 + Config.BTN_ICON_SIZE.y / 2 + 10, Align.center);
        groupX2Lucky.addActor(imgBgTitle);

        labelTitle = GUI.createLabel(Assets.font, Util.getTextLocale("X2DailyGiftTitle"), Config.COLOR_YELLOW, 0.65f);
        labelTitle.setPosition(0, SIZE.y / 2 + Config.BTN_ICON_SIZE.y / 2 + 10, Align.center);
        groupX2Lucky.addActor(labelTitle);

        labelMessage = GUI.createLabel(Assets.font, Util.locale.get("x2DailyGiftMessage"), Color.WHITE, 0.8f);
        labelMessage.setPosition(0, 75, Align.center);
        labelMessage.setAlignment(Align.center);
        groupX2Lucky.addActor(labelMessage);

        labelMoney = GUI.createLabel(Assets.font, String.format("+%s", Util.convertMoneyToString(money)), Color.YELLOW, 0.8f);
        labelMoney.setPosition(0, -50, Align.center);
        groupX2Lucky.addActor(labelMoney);

        btnFree = GUI.createButton(Assets.common.findRegion("btnGreen"), Util.locale.get("shopClaim"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45f);
        btnFree.setPosition(-140, -SIZE.y / 2 - Config.BTN_SIZE.y / 2 - 10, Align.center);
        groupX2Lucky.addActor(btnFree);

        btnViewVideo = GUI.createButton(Assets.common.findRegion("btnBlue"),
                String.format("%s x%s", Util.locale.get("viewVideo"), Integer.valueOf(2)), Config.BTN_SIZE.x,
                Config.BTN_SIZE.y, Assets.font, 0.35f);
        btnViewVideo.setPosition(140, -SIZE.y / 2 - Config.BTN_SIZE.y / 2 - 10, Align.center);
        groupX2Lucky.addActor(btnViewVideo);

        btnIconVideo = GUI.createImage(Assets.common.findRegion("btnVideo"));
        btnIconVideo.setPosition(230, -SIZE.y / 2 - Config.BTN_SIZE.y / 2 + 30, Align.center);
        groupX2Lucky.addActor(btnIconVideo);

        // Claim credits the base amount, shows the reward on the home screen, greys the spin area
        // for the cooldown, and then fades out both the panel and the dialog.
        Events.touch(btnFree, new RunnableAction() {
            @Override
            public void run() {
                Events.playSound(Assets.winSound);
                GameData.getInstance().userData.changeWallet(money);
                initDataWhenSpinEnd();
                HomeScreenSkipbo.getInstance().showGroupClaimRewardEvent(money);
                showCountDown();
                hide();
                hideDialogX2();
            }
        });

        Events.touch(btnViewVideo, new RunnableAction() {
            @Override
            public void run() {
                try {

                    // The first Runnable runs after a completed rewarded ad and credits double the
                    // amount; the second reports an ad failure through the events listener. An
                    // exception thrown while requesting the ad reports a load-failure message
                    // instead.
                    PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.winSound);
                            GameData.getInstance().userData.changeWallet(money * 2);
                            initDataWhenSpinEnd();
                            HomeScreenSkipbo.getInstance().showGroupClaimRewardEvent(money * 2);
                            showCountDown();
                            hide();
                            hideDialogX2();

                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            events.onGroupLuckySpinnerAlert(Util.locale.get("adFailMessage"));
                        }
                    });

                } catch (Exception e) {
                    events.onGroupLuckySpinnerAlert(Util.locale.get("adCanNotLoadMessage"));
                }
            }
        });

    }

    /**
     * Adds this spin to the stored angle and keeps the total within 0..359, then converts it to
     * half-slot units of 22.5 degrees. Example: a stored 300 plus a 4500 rotation gives 4800 % 360
     * = 120, and 120 / 22.5 = 5.33, which is item 3.
     */
    public int calculateRotation(int rotation) {
        totalRotationAmount = (totalRotationAmount + rotation) % 360;
        return getSelectedItemMoney(getSelectedItemId(totalRotationAmount.intValue() / 22.5f));
    }

    /**
     * Each slot covers 45 degrees, which is two half-slot units centred on 2*i, because tags sit
     * at -45*i and a counter-clockwise wheel angle of 45*i brings tag i under the pointer. Slot 0
     * wraps around, covering [0,1) and [15,16). Example: 8.0 (180 degrees) falls in [7,9), which
     * is item 4.
     */
    public Integer getSelectedItemId(float angle) {
        Integer itemId = 0;
        if ((angle >= 0 && angle < 1) || (angle >= 15)) {
            itemId = 0;
        } else if (angle >= 1 && angle < 3) {
            itemId = 1;
        } else if (angle >= 3 && angle < 5) {
            itemId = 2;
        } else if (angle >= 5 && angle < 7) {
            itemId = 3;
        } else if (angle >= 7 && angle < 9) {
            itemId = 4;
        } else if (angle >= 9 && angle < 11) {
            itemId = 5;
        } else if (angle >= 11 && angle < 13) {
            itemId = 6;
        } else if (angle >= 13 && angle < 15) {
            itemId = 7;
        }

        return itemId;
    }

    /**
     * The bound comes from listItemName's size; an index at or past it returns item 0's amount.
     */
    public Integer getSelectedItemMoney(Integer itemIndex) {
        Integer index = itemIndex < listItemName.size() ? itemIndex : 0;
        return listItemMoney.get(index);
    }

    /**
     * Uses the same fallback to index 0 as getSelectedItemMoney.
     */
    public String getSelectedItemName(Integer itemIndex) {
        Integer index = itemIndex < listItemName.size() ? itemIndex : 0;
        return listItemName.get(index);
    }

    /**
     * Resets alpha to 0 before making the panel visible, so it always fades in from transparent
     * over 0.3 s, even after hide has left it faded.
     */
    public void show() {
        addAction(sequence(alpha(0f), visible(true), alpha(1f, 0.3f)));
    }

    /**
     * Visibility is turned off only after the 0.3 s fade, so the panel still takes input while it
     * fades.
     */
    public void hide() {
        addAction(sequence(alpha(0.0f, 0.3f), Actions.run(new Runnable() {
            public void run() {
                setVisible(false);
            }
        })));
    }

    /**
     * Needs a dialog built by initDialogX2LuckySpiner. The dialog is detached from container only
     * after the sequenced 0.3 s fade ends, so it disappears gradually.
     */
    public void hideDialogX2() {
        groupX2Lucky.addAction(Actions.alpha(0f, 0.3f, Interpolation.sine));

        groupX2Lucky.addAction(sequence(alpha(0.0f, 0.3f), Actions.run(new Runnable() {
            public void run() {
                groupX2Lucky.remove();
            }
        })));
    }
}
