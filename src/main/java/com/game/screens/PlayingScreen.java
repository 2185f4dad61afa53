/*
 * Runs one betting round screen. It stacks four centered layers on the main stage, fills them with
 * the table, bet money selector, wallet display, GroupChenBauCua, result display and bet manager,
 * and receives their callbacks through the implemented interfaces. A table tap passes wallet and
 * item-limit checks before the stake goes to the bet manager, the table label and the wallet. On a
 * result, the table, bet manager and result group show it, and delayed stage actions then refund
 * stakes, play a sound, refresh the wallet, clear the chips and count rounds toward an
 * interstitial ad. Round state is shared through static PlayingData fields and the GameData
 * singleton.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupDialogAskToUnLockMoreItemToBet;
import com.game.classes.commongroups.GroupDialogAskWhenPoor;
import com.game.classes.commongroups.IScreenLayerManager;
import com.game.classes.playinggroups.GroupBetMoneyManager;
import com.game.classes.playinggroups.GroupChenBauCua;
import com.game.classes.playinggroups.GroupMoneyToBet;
import com.game.classes.playinggroups.GroupNavigatorButtons;
import com.game.classes.playinggroups.GroupSettings;
import com.game.classes.playinggroups.GroupShowResultBauCua;
import com.game.classes.playinggroups.GroupTableToBet;
import com.game.classes.playinggroups.GroupUserMoney;
import com.game.classes.playinggroups.IEventsGroupChenBauCua;
import com.game.classes.playinggroups.IEventsGroupMoneyToBet;
import com.game.classes.playinggroups.IEventsGroupNavigatorButtons;
import com.game.classes.playinggroups.IEventsGroupTableToBet;
import com.game.classes.playinggroups.archived.GroupBackToMenu;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class PlayingScreen extends BaseGdxScreen implements IScreenLayerManager,
        IEventsGroupMoneyToBet, IEventsGroupChenBauCua, IEventsGroupTableToBet, IEventsGroupNavigatorButtons {
    public Boolean isViewRewardAds = false;
    /**
     * Counts finished rounds; checkShowInterstitialAds resets it to 0 each time it reaches
     * PlayingData.turnsShowAds.
     */
    public Integer gameCounter = 0; // Counter and show ads on this counter.
    // USER WILL BE ASKED TO UNLOCK MORE ITEM TO BET AFTER THEY BET MORE ♥3♥ 3 item
    public Integer overBetItemCountToShowDialog = 3;
    /**
     * Counts rejected over-limit taps since the last unlock dialog and is compared against
     * overBetItemCountToShowDialog.
     */
    public Integer overBetItemCount = 0;
    GroupDialogAskToUnLockMoreItemToBet groupDialogAskToUnLockMoreItemToBet;
    GroupShowResultBauCua groupShowResultBauCua;
    // TO WAIT TABLE ANIMATION FINISHED
    float moneyItemWaitingTime = PlayingData.mapMoneyItemToBet.size() * Config.REFUND_MONEY_ITEM_TO_PLAYER_MOVE_DELTA_TIME_DELAY + Config.REFUND_MONEY_ITEM_TO_PLAYER_MOVE_TIME;
    public Stage overlayStage;
    public IScreenProxy game;
    public Image imgBackground;
    // layers
    public Group backLayer;
    public Group middleLayer;
    public Group frontLayer;
    public Group overLayer;
    public GroupBackToMenu groupBackToMenu;
    public GroupSettings groupSettings;
    GroupDialogAskWhenPoor groupDialogAskWhenPoor;
    GroupMoneyToBet groupMoneyToBet;
    GroupBetMoneyManager groupBetMoneyManager;
    GroupTableToBet groupTableToBet;
    GroupUserMoney groupUserMoney;

    public PlayingScreen(IScreenProxy game) {
        // overlayStage shares the inherited viewport and is added to the multiplexer before stage,
        // so it gets each input event first; setting the multiplexer replaces whatever processor
        // was active.
        overlayStage = new Stage(viewport);
        InputMultiplexer im = new InputMultiplexer();
        im.addProcessor(overlayStage);
        im.addProcessor(stage);
        Gdx.input.setInputProcessor(im);
        // PlayingData is static and outlives this screen, so a pause set from the settings button
        // would otherwise carry over.
        PlayingData.isPause = false;
        this.game = game;
        init();
    }

    /**
     * Layers must exist before the background and elements are added to them.
     */
    public void init() {
        initLayers();
        initBackground();
        initElements();
    }

    public void initBackground() {
        imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        // The layer origin is the screen center, so centering the image there plus the extra 10 px
        // each way covers the whole view.
        imgBackground.setPosition(0, 0, Align.center);
        backLayer.addActor(imgBackground);
    }

    /**
     * Every layer's origin is the screen center, so children use center-relative offsets; the
     * order of addActor calls sets drawing order from back to over.
     */
    public void initLayers() {
        backLayer = new Group();
        backLayer.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(backLayer);

        middleLayer = new Group();
        middleLayer.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(middleLayer);

        frontLayer = new Group();
        frontLayer.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(frontLayer);

        overLayer = new Group();
        overLayer.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
        stage.addActor(overLayer);
    }

    public void initElements() {
        ActorParticleEffect ape = new ActorParticleEffect(Assets.flickerEffect, true);
        ape.setPosition(0, 0);
        backLayer.addActor(ape);

        groupTableToBet = new GroupTableToBet(this);
        groupTableToBet.setPosition(0, -30, Align.center);
        frontLayer.addActor(groupTableToBet);

        groupUserMoney = new GroupUserMoney();
        groupUserMoney.setPosition(Config.USER_MONEY_POS.x, Config.USER_MONEY_POS.y, Align.center);
        frontLayer.addActor(groupUserMoney);

        GroupChenBauCua gcbc = new GroupChenBauCua(this);
        gcbc.setPosition(0, 210, Align.center);
        frontLayer.addActor(gcbc);

        groupShowResultBauCua = new GroupShowResultBauCua();
        groupShowResultBauCua.setTouchable(Touchable.disabled);
        frontLayer.addActor(groupShowResultBauCua);

        GroupNavigatorButtons gnb = new GroupNavigatorButtons(this);
        gnb.setPosition(0, 0, Align.center);
        frontLayer.addActor(gnb);

        // Placed on overLayer so its chips draw above the table on frontLayer, at the same -30
        // offset as the table.
        groupBetMoneyManager = new GroupBetMoneyManager();
        groupBetMoneyManager.setPosition(0, -30, Align.center);
        overLayer.addActor(groupBetMoneyManager);

        groupMoneyToBet = new GroupMoneyToBet(this, this);
        groupMoneyToBet.setPosition(0, -20, Align.center);
        frontLayer.addActor(groupMoneyToBet);

        // Runs after every group is built; checkUserWallet may then open the low-wallet dialog at
        // once if the wallet starts under 20000.
        gcbc.changeState(Config.STATE_COUNTDOWN);
        checkUserWallet();

        // Added last to frontLayer, so the settings group draws above the other front-layer
        // children.
        initGroupSettings();
    }

    void initGroupSettings() {
        groupSettings = new GroupSettings(this);
        frontLayer.addActor(groupSettings);
    }

    @Override
    public void fireGroupMoneyToBetOnChangeSelectedMoney(float currentSelectedBetMoney) {
        // addMoneyToTable reads this static value for every later tap, so the last selection
        // applies to all new stakes.
        PlayingData.currentSelectedBetMoney = currentSelectedBetMoney;
    }

    @Override
    public void fireGroupChenBauCuaShowResult() {
        // ♠♠♠♠ TABLE SHOW RESULT
        groupTableToBet.showResult(PlayingData.listSelectedAnimalName);
        // ♥♥♥♥ CALCULATE AND SHOW REFUND AMOUNT
        groupBetMoneyManager.calculateMainPlayerMoney();
        // calculateMainPlayerMoney runs first; the delayed refund later reads
        // groupBetMoneyManager.refundAmount to choose its sound.
        groupBetMoneyManager.showRefundAmountLableToHostEffect();
        // Show animals list result
        groupShowResultBauCua.showResult(PlayingData.listSelectedAnimalName);
        // CHANGE COUNT GAME ON AFTER ONE GAME
        stage.addAction(Actions.sequence(Actions.delay(1.6F), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Runs 1.6 s after the result on the stage's own action queue, separate from the
                // refund sequence on groupBetMoneyManager.
                checkShowInterstitialAds();
            }
        })));
        // :::: REFUND MONEY TABLE TO PLAYER AND REFRESH USER MONEY ::::
        refundMoneyItemToPlayerEffect();
        checkUserWallet();
    }

    @Override
    public void fireGroupChenBauCuaResetToNewGame() {
        groupTableToBet.resetResult();
        // Shows the full allowance, without subtracting PlayingData.mapMoneyItemToBet.size() as
        // setLblAmountItemUserCanBet does.
        groupMoneyToBet.setLblAmountItemUserCanBet(String.valueOf(GameData.getInstance().userData.amountOfItemUserCanBet));
    }

    /**
     * Timeline: wait 1.6 s, refund, play a sound and refresh the wallet, wait
     * moneyItemWaitingTime, then clear the chips. That wait is computed once when the screen is
     * built, from the map size at that moment; with 10 entries it is 10 * 0.03 + 0.7 = 1.0 s.
     */
    public void refundMoneyItemToPlayerEffect() {
        groupBetMoneyManager.addAction(Actions.sequence(Actions.delay(1.6F), Actions.run(new Runnable() {
            @Override
            public void run() {
                // :::: REFUND MONEY TABLE TO PLAYER AND REFRESH USER MONEY ::::
                groupBetMoneyManager.refundMoneyItemToPlayerEffect(PlayingData.mapMoneyItemToBet, PlayingData.listSelectedAnimalName);
                // total is the player's summed stake. With refundAmount 0 and total 500 the lose
                // sound plays; with both 0 the not-bet sound plays.
                float total = Util.calculateTotalValueInHashmap(PlayingData.mapMainPlayerMoneyToBet);
                // ♠♦♠♦♠♦ MONEY SOUND ♠♦♠♦♠♦
                if (groupBetMoneyManager.refundAmount != 0) {
                    Events.playSound(Assets.coinChangingSound);
                } else if (total != 0) {
                    Events.playSound(Assets.loseSound);
                } else {
                    Events.playSound(Assets.notBetSound);
                }
                groupUserMoney.updateUserWallet();
            }
        }), Actions.delay(moneyItemWaitingTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Clear all the money item on table...
                groupBetMoneyManager.clearMoneyOnTable();
            }
        })));
    }

    /**
     * Under 20000, any earlier dialog is removed from its parent before a new one is built, so
     * repeated checks never stack dialogs on overLayer.
     */
    void checkUserWallet() {
        if (GameData.getInstance().userData.wallet < Config.MONEY_WHEN_IS_POOR) {
            if (groupDialogAskWhenPoor != null) {
                groupDialogAskWhenPoor.remove();
            }
            showGroupDialogAskWhenPoor();
        }
    }

    void checkShowInterstitialAds() {
        // With turnsShowAds 5, the ad is requested after rounds 5, 10, 15 and so on.
        gameCounter++;
        if (gameCounter >= PlayingData.turnsShowAds) {
            PlatformProxy.getInstance().adsController.showInterstitialAds();
            gameCounter = 0; // Reset
        }
    }

    /**
     * Shows the dialog, then sets its callbacks: a granted reward adds a claim animation of 200000
     * at (0, -100) that refreshes the wallet when done; a refused reward only refreshes the
     * wallet.
     */
    void showGroupDialogAskWhenPoor() {
        groupDialogAskWhenPoor = new GroupDialogAskWhenPoor();
        groupDialogAskWhenPoor.show();
        groupDialogAskWhenPoor.onGotRewardComplete = new Runnable() {
            @Override
            public void run() {
                GroupClaimReward groupClaimReward = new GroupClaimReward(Config.MONEY_WHEN_POOR, new Vector2(0, -100), new RunnableAction() {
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
                groupUserMoney.updateUserWallet();
            }
        };
        overLayer.addActor(groupDialogAskWhenPoor);
    }

    void showGroupDialogAskToUnLockMoreItemToBet() {
        // Same pattern with 10 as the amount; the claim animates 180 px left of and 10 px above
        // the wallet position, then recomputes the remaining-items label.
        groupDialogAskToUnLockMoreItemToBet = new GroupDialogAskToUnLockMoreItemToBet(Config.NUMBER_OF_ITEM_TO_BET_TO_ICREASE);
        groupDialogAskToUnLockMoreItemToBet.show();
        groupDialogAskToUnLockMoreItemToBet.onGotRewardComplete = new Runnable() {
            @Override
            public void run() {
                GroupClaimReward groupClaimReward = new GroupClaimReward(Config.NUMBER_OF_ITEM_TO_BET_TO_ICREASE, new Vector2(Config.USER_MONEY_POS.x - 180, Config.USER_MONEY_POS.y + 10), new RunnableAction() {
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
    public void fireGroupTableToBetOnSelectTableItem(String animalName, Vector2 vector) {
        // ♦♥♦♥♦♥ CHECK WHETHER USER STILL CAN BET WHEN PLAYER CLICKS ON TABLE ITEM
        if (groupUserMoney.checkUserCanBet()) {
            // The limit counts entries in mapMoneyItemToBet: with an allowance of 5 and 5 entries
            // on the table, the tap is rejected. If checkUserCanBet fails, a wallet at or below 0
            // gets the outOfMoney alert and anything else gets outOfBetLevel.
            if (PlayingData.mapMoneyItemToBet.size() >= GameData.getInstance().userData.amountOfItemUserCanBet) {
                showNotiToUserWhenOverBetItem();
            } else {
                addMoneyToTable(animalName, vector);
                setLblAmountItemUserCanBet();
            }
        } else {
            if (GameData.getInstance().userData.wallet <= 0) {
                showAlert(Util.getTextLocale("outOfMoney"), Config.MONEY_TO_BET_ERROR_MESSAGE_POS, Color.RED, 0.5F, frontLayer, 2f);
            } else {
                showAlert(Util.getTextLocale("outOfBetLevel"), Config.MONEY_TO_BET_ERROR_MESSAGE_POS, Color.RED, 0.5F, frontLayer, 2f);
            }
        }
    }

    void setLblAmountItemUserCanBet() {
        // Display the number of items the user can still bet
        int inGameCounter = PlayingData.mapMoneyItemToBet.size();
        int userCanBet = GameData.getInstance().userData.amountOfItemUserCanBet;
        groupMoneyToBet.setLblAmountItemUserCanBet(String.valueOf(userCanBet - inGameCounter));
    }

    /**
     * The count must exceed the threshold, which then grows by 3 while the count resets. Trace:
     * the 4th rejection opens the dialog and the threshold becomes 6; the next dialog comes on the
     * 7th rejection after that. Every rejection in between shows a 1 s alert.
     */
    void showNotiToUserWhenOverBetItem() {
        overBetItemCount++;
        if (overBetItemCount > overBetItemCountToShowDialog) {
            showGroupDialogAskToUnLockMoreItemToBet();
            overBetItemCountToShowDialog += Config.OVER_BET_ITEM_COUNT_TO_SHOW_DIALOG_DELTA;
            overBetItemCount = 0; // Reset.
        } else {
            showAlert(
                    Util.getTextLocale("overBetItem", GameData.getInstance().userData.amountOfItemUserCanBet),
                    Config.MONEY_TO_BET_ERROR_MESSAGE_POS,
                    Color.RED,
                    0.5f,
                    frontLayer,
                    1f);
        }
    }

    /**
     * Order: chip in the bet manager, amount on the table item, wallet deducted by the selected
     * amount, display refreshed. No wallet check happens here; callers reach this only after
     * checkUserCanBet passes.
     */
    void addMoneyToTable(String animalName, Vector2 vector) {
        // ♥♥♥♥ ADD MAIN PLAYER MONEY ♥♥♥♥♥
        groupBetMoneyManager.addMoneyToTable(animalName, PlayingData.currentSelectedBetMoney, vector, true);
        // DISPLAY MONEY ON TABLE ITEM GROUP
        groupTableToBet.addMoneyToBetItem(animalName, PlayingData.currentSelectedBetMoney);
        // UPDATE USER WALLET.
        GameData.getInstance().userData.changeWallet(-PlayingData.currentSelectedBetMoney);
        groupUserMoney.updateUserWallet();
    }

    @Override
    public void fireGroupNavigatorButtonsOnSettingsClick() {
        // Sets the static pause flag before showing settings; nothing in this class clears it
        // again.
        PlayingData.isPause = true;
        groupSettings.show();
    }

    @Override
    public Group getFrontLayer() {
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
        overlayStage.dispose();
    }
}
