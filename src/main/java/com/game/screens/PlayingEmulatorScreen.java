/*
 * Runs one emulator-mode round: the player places money on animal squares, shakes, opens the
 * result, then gets paid or loses and the table resets. Round state lives in static PlayingData
 * fields (selected bet amount, money items on the table, result animals), which the child groups
 * share. The child groups call back into this screen through the implemented listener interfaces.
 * fireGroupChenBauCuaShowResult starts the payout sequence, which later calls
 * fireGroupChenBauCuaResetToNewGame. init must build the layers before the background and
 * elements, because both add actors to those layers.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupDialogAskToUnLockMoreItemToBet;
import com.game.classes.commongroups.GroupDialogAskWhenPoor;
import com.game.classes.commongroups.IScreenLayerManager;
import com.game.classes.playinggroups.GroupBetMoneyManager;
import com.game.classes.playinggroups.GroupEmulatorShowResult;
import com.game.classes.playinggroups.GroupMoneyToBet;
import com.game.classes.playinggroups.GroupNavigatorButtons;
import com.game.classes.playinggroups.GroupSettings;
import com.game.classes.playinggroups.GroupShakeEmulatorMode;
import com.game.classes.playinggroups.GroupShowResultBauCua;
import com.game.classes.playinggroups.GroupTableToBet;
import com.game.classes.playinggroups.GroupUserMoney;
import com.game.classes.playinggroups.IEventsGroupChenBauCua;
import com.game.classes.playinggroups.IEventsGroupMoneyToBet;
import com.game.classes.playinggroups.IEventsGroupNavigatorButtons;
import com.game.classes.playinggroups.IEventsGroupTableToBet;
import com.game.classes.playinggroups.archived.GroupBackToMenu;
import com.game.data.BackgroundData;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;
import static com.game.Assets.coinChangingSound;
import static com.game.Assets.flickerEffect;
import static com.game.Assets.font;
import static com.game.Assets.loseSound;
import static com.game.Assets.notBetSound;
import static com.game.Assets.playing;
import static com.game.Config.CENTER;
import static com.game.Config.COLOR_YELLOW;
import static com.game.Config.HEIGHT;
import static com.game.Config.MONEY_TO_BET_ERROR_MESSAGE_POS;
import static com.game.Config.MONEY_WHEN_IS_POOR;
import static com.game.Config.MONEY_WHEN_POOR;
import static com.game.Config.NUMBER_OF_ITEM_TO_BET_TO_ICREASE;
import static com.game.Config.OVER_BET_ITEM_COUNT_TO_SHOW_DIALOG_DELTA;
import static com.game.Config.REFUND_MONEY_ITEM_TO_PLAYER_MOVE_DELTA_TIME_DELAY;
import static com.game.Config.REFUND_MONEY_ITEM_TO_PLAYER_MOVE_TIME;
import static com.game.Config.USER_MONEY_POS;
import static com.game.Config.WIDTH;
import static com.game.Events.touchWithoutAnimation;
import static com.game.classes.PlayingData.currentSelectedBetMoney;
import static com.game.classes.PlayingData.listSelectedAnimalName;
import static com.game.classes.PlayingData.mapMoneyItemToBet;
import static com.game.data.GameData.getInstance;
import static core.classes.Util.calculateTotalValueInHashmap;

public class PlayingEmulatorScreen extends BaseGdxScreen
        implements IScreenLayerManager,
        IEventsGroupMoneyToBet,
        IEventsGroupChenBauCua,
        IEventsGroupTableToBet,
        IEventsGroupNavigatorButtons
{

    GroupMoneyToBet groupMoneyToBet;
    GroupBetMoneyManager groupBetMoneyManager;
    GroupTableToBet groupTableToBet;
    GroupUserMoney groupUserMoney;
    public GroupBackToMenu groupBackToMenu;
    GroupShowResultBauCua groupShowResultBauCua;
    GroupShakeEmulatorMode groupShakeEmulatorMode;
    GroupEmulatorShowResult groupEmulatorShowResult;
    GroupDialogAskWhenPoor groupDialogAskWhenPoor;
    GroupDialogAskToUnLockMoreItemToBet groupDialogAskToUnLockMoreItemToBet;
    public GroupSettings groupSettings;

    public Image imgBackground;

    public Group btnShake;
    public Group btnOpen;

    boolean isBtnShakeClicked = false;
    boolean isBtnOpenClicked = false;

    public Boolean isViewRewardAds = false;
    public Integer gameCounter = 0;
    public Integer overBetItemCountToShowDialog = 3;
    public Integer overBetItemCount = 0;
    /**
     * Evaluated once, when the screen is built, from the number of bet items on the table at that
     * moment; it sets how long the refund animation is given before the table is cleared.
     */
    float moneyItemWaitingTime = REFUND_MONEY_ITEM_TO_PLAYER_MOVE_TIME+ PlayingData.mapMoneyItemToBet.size()*REFUND_MONEY_ITEM_TO_PLAYER_MOVE_DELTA_TIME_DELAY;
    /**
     * The Shake and Open buttons share this position; at any time only one of them is meant to be
     * visible there.
     */
    Vector2 controlButtonPos = new Vector2(USER_MONEY_POS.x+240,USER_MONEY_POS.y+55);

    public PlayingEmulatorScreen(IScreenProxy game) {
        super();
        // overlayStage is added to the multiplexer first, so it gets each input event before the
        // main stage does.
        overlayStage = new Stage(viewport);
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(overlayStage);
        inputMultiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        PlayingData.isPause = false;
        this.game = game;
        init();
    }

    public Stage overlayStage;
    public IScreenProxy game;

    /**
     * Two timed steps on groupBetMoneyManager. After 1.6 s it refunds winnings, plays a sound and
     * refreshes the wallet. After the coin animation time plus 0.3 s more, it clears the table and
     * starts a new round.
     */
    public void refundMoneyItemToPlayerEffect() {
        groupBetMoneyManager.addAction(
                sequence(
                        delay(1.6f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                groupBetMoneyManager.refundMoneyItemToPlayerEffect(PlayingData.mapMoneyItemToBet, PlayingData.listSelectedAnimalName);
                                float totalMainPlayerMoneyToBet = calculateTotalValueInHashmap(PlayingData.mapMainPlayerMoneyToBet);
                                // Sound choice: any refund plays the coin sound; money bet with
                                // nothing returned plays the lose sound; no bet at all plays the
                                // no-bet sound.
                                if(groupBetMoneyManager.refundAmount!=0)
                                {
                                    Events.playSound(coinChangingSound);
                                }
                                else if(totalMainPlayerMoneyToBet!=0)
                                {
                                    Events.playSound(loseSound);
                                }
                                else
                                    Events.playSound(notBetSound);
                                groupUserMoney.updateUserWallet();
                            }
                        }),
                        delay(moneyItemWaitingTime+0.3f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                groupBetMoneyManager.clearMoneyOnTable();
                                groupShowResultBauCua.clearChildren();
                                // Runs only after the refund animation has had time to move every
                                // money item, so nothing is removed mid-flight.
                                fireGroupChenBauCuaResetToNewGame();
                            }
                        })
                )
        );
    }

    public void init() {
        initLayers();
        initBackground();
        initElements();
    }

    public void initBackground() {
        // The equipped background id picks the texture from BackgroundData.
        imgBackground = GUI.createImage(BackgroundData.backgrounds.get(getInstance().userItemsData.backgroundEquipped));
        // The image is 10 px larger than the screen in each direction and centred on backLayer's
        // origin, which is the screen centre.
        imgBackground.setSize(WIDTH+10,HEIGHT+10);
        imgBackground.setPosition(0,0,Align.center);
        backLayer.addActor(imgBackground);
    }

    public Group backLayer;
    public Group middleLayer;
    public Group frontLayer;
    public Group overLayer;

    /**
     * The groups are stacked in the order they are added, so back draws under middle, middle under
     * front, and front under over. Each group's origin sits at CENTER, so child positions are
     * offsets from the screen centre.
     */
    public void initLayers() {
        backLayer = new Group();
        backLayer.setPosition(CENTER.x, CENTER.y,Align.center);
        stage.addActor(backLayer);

        middleLayer = new Group();
        middleLayer.setPosition(CENTER.x, CENTER.y,Align.center);
        stage.addActor(middleLayer);

        frontLayer = new Group();
        frontLayer.setPosition(CENTER.x, CENTER.y,Align.center);
        stage.addActor(frontLayer);

        overLayer = new Group();
        overLayer.setPosition(CENTER.x, CENTER.y,Align.center);
        stage.addActor(overLayer);
    }

    public void initElements(){
        ActorParticleEffect fx = new ActorParticleEffect(flickerEffect,true);
        fx.setPosition(0,0);
        backLayer.addActor(fx);


        groupShakeEmulatorMode = new GroupShakeEmulatorMode();
        groupShakeEmulatorMode.scaleBy(0.1f);
        frontLayer.addActor(groupShakeEmulatorMode);

        groupTableToBet = new GroupTableToBet(this);
        groupTableToBet.setPosition(0,-30,Align.center);
        frontLayer.addActor(groupTableToBet);

        groupUserMoney = new GroupUserMoney();
        groupUserMoney.setPosition(USER_MONEY_POS.x,USER_MONEY_POS.y+0,Align.center);
        frontLayer.addActor(groupUserMoney);

        GroupNavigatorButtons groupNavigatorButtons = new GroupNavigatorButtons(this);
        groupNavigatorButtons.setPosition(0,0,Align.center);
        frontLayer.addActor(groupNavigatorButtons);

        // The bet money manager goes on overLayer, so money items draw above the table and the
        // other front-layer groups.
        groupBetMoneyManager = new GroupBetMoneyManager();
        groupBetMoneyManager.setPosition(0,-30,Align.center);
        overLayer.addActor(groupBetMoneyManager);

        groupMoneyToBet = new GroupMoneyToBet(this,this,0);
        groupMoneyToBet.setPosition(0,-20,Align.center);
        frontLayer.addActor(groupMoneyToBet);

        // Built here but only added to frontLayer when Open is pressed.
        groupEmulatorShowResult = new GroupEmulatorShowResult(this);

        groupShowResultBauCua = new GroupShowResultBauCua();
        groupShowResultBauCua.setTouchable(Touchable.disabled);
        frontLayer.addActor(groupShowResultBauCua);

        btnShake = new Group();
        Image btnShakeIm = GUI.createImage(playing.findRegion("btnShortSmallOrange"));
        com.badlogic.gdx.scenes.scene2d.ui.Label lbl =GUI.createLabel(
                font,Util.getTextLocale("shake"), COLOR_YELLOW,0.5f);
        btnShake.setPosition(controlButtonPos.x,controlButtonPos.y,Align.center);
        btnShake.addActor(btnShakeIm);
        btnShake.addActor(lbl);
        frontLayer.addActor(btnShake);

        btnOpen = new Group();
        Image btnOpenIm = GUI.createImage(playing.findRegion("btnShortSmallGreen"));
        lbl =GUI.createLabel(
                font,Util.getTextLocale("open"), COLOR_YELLOW,0.5f);
        btnOpen.setPosition(controlButtonPos.x,controlButtonPos.y,Align.center);
        btnOpen.addActor(btnOpenIm);
        btnOpen.addActor(lbl);
        btnOpen.setVisible(false);
        frontLayer.addActor(btnOpen);

        // Shake handler. The flag ignores repeat taps until Open is used. It clears the previous
        // result, starts shaking, shrinks this button away, and after 1.5 s grows the Open button
        // in its place.
        touchWithoutAnimation(btnShake,new RunnableAction() {
            @Override
            public void run() {
                if(isBtnShakeClicked)
                    return;
                isBtnShakeClicked = true;
                isBtnOpenClicked = false;
                groupShowResultBauCua.clearChildren();
                groupTableToBet.resetResult();
                groupShakeEmulatorMode.shake();
                btnShake.addAction(sequence(scaleTo(0,0,.5f, Interpolation.swingIn),
                        visible(false)));

                btnOpen.addAction(sequence(delay(1.5f),scaleTo(0,0),
                        visible(true),
                        scaleTo(1,1,.5f, Interpolation.swingOut)));
            }
        });
        // Open handler, the mirror of Shake. Clearing actions stops the shake animation before the
        // result is shown. It then swaps back to the Shake button after 1.5 s.
        touchWithoutAnimation(btnOpen,new RunnableAction() {
            @Override
            public void run() {
                if(isBtnOpenClicked)
                    return;
                isBtnOpenClicked = true;
                isBtnShakeClicked = false;
                groupShakeEmulatorMode.clearActions();
                groupEmulatorShowResult.showResult();
                frontLayer.addActor(groupEmulatorShowResult);
                btnOpen.addAction(sequence(scaleTo(0,0,.5f, Interpolation.swingIn),
                        visible(false)));

                btnShake.addAction(sequence(delay(1.5f),scaleTo(0,0),
                        visible(true),
                        scaleTo(1,1,.5f, Interpolation.swingOut)));
            }
        });
        // Checks the wallet at start-up, so a player who is already too poor sees the top-up
        // dialog at once.
        checkUserWallet();

        // Settings are added last, so they draw above the other front-layer children.
        initGroupSettings();
    }
    void initGroupSettings() {
        groupSettings = new GroupSettings(this);
        frontLayer.addActor(groupSettings);
    }

    @Override
    public void fireGroupMoneyToBetOnChangeSelectedMoney(float money) {
        // Stored in the shared static field; addMoneyToTable reads it for each later bet.
        currentSelectedBetMoney = money;

    }


    @Override
    public void fireGroupChenBauCuaShowResult() {
        // Fills in the result, then works out the payout before the refund effect below animates
        // it.
        groupTableToBet.showResult(listSelectedAnimalName);
        groupBetMoneyManager.calculateMainPlayerMoney();
        groupBetMoneyManager.showRefundAmountLableToHostEffect();
        groupShowResultBauCua.showResult(listSelectedAnimalName);
        groupShakeEmulatorMode.updateCubeFromResult(listSelectedAnimalName);
        // The ad check is delayed by the same 1.6 s as the refund step, so both happen together.
        stage.addAction(sequence(delay(1.6f), run(new Runnable() {
            @Override
            public void run() {
                checkShowInterstitialAds();
            }
        })));
        refundMoneyItemToPlayerEffect();

        // The wallet is checked right away, using the balance as it stands after
        // calculateMainPlayerMoney.
        checkUserWallet();
    }

    @Override
    public void fireGroupChenBauCuaResetToNewGame(){
        groupTableToBet.resetResult();
        // Called after the table is cleared, so the label shows the full allowance rather than
        // allowance minus items on the table.
        groupMoneyToBet.setLblAmountItemUserCanBet(String.valueOf(getInstance().userData.amountOfItemUserCanBet));
    }

    void checkUserWallet(){
        if(getInstance().userData.wallet<MONEY_WHEN_IS_POOR) {
            // Any previous dialog is removed first, so repeated checks leave only one poor-player
            // dialog on screen.
            if(groupDialogAskWhenPoor != null)
                groupDialogAskWhenPoor.remove();
            showGroupDialogAskWhenPoor();
        }
    }

    void checkShowInterstitialAds(){

        gameCounter++;
        // With turnsShowAds at 0, for example, an interstitial shows on every 5th result and the
        // counter starts again from zero.
        if(gameCounter>= PlayingData.turnsShowAds + 5){
            PlatformProxy.getInstance().adsController.showInterstitialAds();
            gameCounter = 0;
        }
    }

    void showGroupDialogAskWhenPoor(){
        groupDialogAskWhenPoor = new GroupDialogAskWhenPoor();
        groupDialogAskWhenPoor.show();
        groupDialogAskWhenPoor.onGotRewardComplete = new Runnable() {
            @Override
            public void run() {
                // When the rewarded ad completes, a claim animation for MONEY_WHEN_POOR plays, and
                // the wallet display refreshes once it finishes.
                GroupClaimReward groupClaimReward = new GroupClaimReward(MONEY_WHEN_POOR,new Vector2(0,-100),new RunnableAction(){
                    @Override
                    public void run() {
                        groupUserMoney.updateUserWallet();
                    }
                });
                overLayer.addActor(groupClaimReward);
            }
        };
        groupDialogAskWhenPoor.onNotGotRewardComplete = new Runnable() {
            @Override
            public void run() {
                // The wallet display is refreshed even when no reward was granted.
                groupUserMoney.updateUserWallet();
            }
        };
        overLayer.addActor(groupDialogAskWhenPoor);
    }

    void showGroupDialogAskToUnLockMoreItemToBet(){
        groupDialogAskToUnLockMoreItemToBet = new GroupDialogAskToUnLockMoreItemToBet(NUMBER_OF_ITEM_TO_BET_TO_ICREASE);
        groupDialogAskToUnLockMoreItemToBet.show();
        groupDialogAskToUnLockMoreItemToBet.onGotRewardComplete = new Runnable() {
            @Override
            public void run() {
                // The reward adds bet-item slots rather than money. Its animation runs near the
                // wallet, and the remaining-slots label refreshes when it ends.
                GroupClaimReward groupClaimReward = new GroupClaimReward(NUMBER_OF_ITEM_TO_BET_TO_ICREASE,new Vector2(USER_MONEY_POS.x-180,USER_MONEY_POS.y+10),new RunnableAction(){
                    @Override
                    public void run() {
                        setLblAmountItemUserCanBet();
                    }
                });
                overLayer.addActor(groupClaimReward);
            }
        };
        overLayer.addActor(groupDialogAskToUnLockMoreItemToBet);
    }

    @Override
    public void fireGroupTableToBetOnSelectTableItem(String animalName, Vector2 position) {
        // A bet needs the user to be able to afford it and a free bet-item slot. A full table
        // counts toward the unlock dialog instead of placing money.
        if(groupUserMoney.checkUserCanBet()){
            if(mapMoneyItemToBet.size()>=getInstance().userData.amountOfItemUserCanBet){
                showNotiToUserWhenOverBetItem();
                return;
            }

            addMoneyToTable(animalName,position);
            setLblAmountItemUserCanBet();
        }
        else {
            // The alert names the cause: an empty wallet, or otherwise the outOfBetLevel case;
            // both stay for 2 s.
            if(getInstance().userData.wallet<=0) {
                showAlert(Util.getTextLocale("outOfMoney"), MONEY_TO_BET_ERROR_MESSAGE_POS, Color.RED, .5f, frontLayer, 2);
            }
            else showAlert(Util.getTextLocale("outOfBetLevel"),MONEY_TO_BET_ERROR_MESSAGE_POS,Color.RED,.5f,frontLayer,2);
        }
    }
    void setLblAmountItemUserCanBet(){
        int amountOfMoneybagInTable = mapMoneyItemToBet.size();
        int totalMoneybagCanBet = getInstance().userData.amountOfItemUserCanBet;
        // Remaining slots equal the allowance minus items on the table; for example, an allowance
        // of 5 with 3 on the table shows "2".
        groupMoneyToBet.setLblAmountItemUserCanBet(String.valueOf(totalMoneybagCanBet-amountOfMoneybagInTable));
    }
    void showNotiToUserWhenOverBetItem(){

        // The first blocked attempts only show an alert. With the starting threshold of 3, the 4th
        // blocked attempt opens the unlock dialog instead. The threshold then grows by
        // OVER_BET_ITEM_COUNT_TO_SHOW_DIALOG_DELTA and the count restarts.
        overBetItemCount++;
        if(overBetItemCount>overBetItemCountToShowDialog){
            showGroupDialogAskToUnLockMoreItemToBet();
            overBetItemCountToShowDialog+=OVER_BET_ITEM_COUNT_TO_SHOW_DIALOG_DELTA;
            overBetItemCount = 0;
            return;
        }
        showAlert(Util.getTextLocale("overBetItem", getInstance().userData.amountOfItemUserCanBet),MONEY_TO_BET_ERROR_MESSAGE_POS,Color.RED,.5f,frontLayer,1);
    }
    void addMoneyToTable(String animalName,Vector2 position) {
        groupBetMoneyManager.addMoneyToTable(animalName,currentSelectedBetMoney,position,true);
        groupTableToBet.addMoneyToBetItem(animalName,currentSelectedBetMoney);
        // The bet is taken from the wallet when it is placed; any winnings come back later in
        // refundMoneyItemToPlayerEffect.
        getInstance().userData.changeWallet(-currentSelectedBetMoney);
        groupUserMoney.updateUserWallet();
    }

    @Override
    public void fireGroupNavigatorButtonsOnSettingsClick() {
        // Sets the shared pause flag before the settings panel opens.
        PlayingData.isPause = true;
        groupSettings.show();
    }

    @Override
    public Group getFrontLayer() {
        // The three layer getters serve IScreenLayerManager, handing the front, overlay and back
        // groups to children that were given this screen.
        return frontLayer;
    }

    @Override
    public Group getOverlayLayer() {
        return overLayer;
    }

    @Override
    public Group getBackLayer() {
        return backLayer;
    }

    @Override
    public void dispose() {
        super.dispose();
        // overlayStage is created by this screen, so it is disposed here, apart from the base
        // stage.
        overlayStage.dispose();
    }
}
