/*
 * Runs a guided practice round of the betting game: the player places chips on table items, a
 * shaker group reveals a result, the stakes are refunded with animation, and a tutorial manager
 * moves through its steps until it finishes or the exit button is pressed. The screen wires itself
 * as the listener for the shaker, table, chip picker and tutorial groups, so every user action
 * comes back through the fire methods here. Bet amounts, chosen animals and placed stakes live in
 * the static PlayingData, which this screen and those groups share. The wallet is read and changed
 * through GameData's singleton.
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
import com.game.Baucua;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupDialogAskToUnLockMoreItemToBet;
import com.game.classes.commongroups.GroupGameRule;
import com.game.classes.commongroups.IScreenLayerManager;
import com.game.classes.playinggroups.GroupBetMoneyManager;
import com.game.classes.playinggroups.GroupMoneyToBet;
import com.game.classes.playinggroups.GroupShowResultBauCua;
import com.game.classes.playinggroups.GroupTableToBet;
import com.game.classes.playinggroups.GroupUserMoney;
import com.game.classes.playinggroups.IEventsGroupMoneyToBet;
import com.game.classes.playinggroups.IEventsGroupTableToBet;
import com.game.classes.tutorialgroups.GroupChenBauCua;
import com.game.classes.tutorialgroups.GroupTutorialManager;
import com.game.classes.tutorialgroups.IEventsGroupChenBauCua;
import com.game.classes.tutorialgroups.IEventsGroupTutorialManager;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

/**
 * Also acts as the layer manager that child groups use to reach the back, front and over layers.
 */
public class TutorialScreen extends BaseGdxScreen implements IScreenLayerManager, IEventsGroupChenBauCua, IEventsGroupTableToBet, IEventsGroupMoneyToBet,IEventsGroupTutorialManager {
	public Group backLayer,middleLayer,frontLayer,overLayer;
	public Image imgBackground;
	GroupChenBauCua groupChenBauCua;
	GroupTableToBet groupTableToBet;
	GroupUserMoney groupUserMoney;
	GroupMoneyToBet groupMoneyToBet;
	GroupBetMoneyManager groupBetMoneyManager;
	GroupShowResultBauCua groupShowResultBauCua;
	GroupDialogAskToUnLockMoreItemToBet groupDialogAskToUnLockMoreItemToBet;

	/**
	 * A second stage on the same viewport, placed first in the input multiplexer so it sees
	 * touches before the main stage.
	 */
	public Stage overlayStage = new Stage(viewport);

	public IScreenProxy game;
	//alert active
	public Integer overBetItemCountToShowDialog=3;
	public Integer overBetItemCount=0;

	GroupTutorialManager groupTutorialManager;

	public TutorialScreen(IScreenProxy game) {
		// Order matters: the multiplexer passes each event to overlayStage first and only falls
		// through to stage if it is not handled there.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(overlayStage);
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);
		this.game = game;
		init();
	}

	public void init(){
		initLayers();
		initBackground();
		initElements();
	}

	public void initBackground(){
		imgBackground = GUI.createImage(BackgroundData.backgrounds
				.get(GameData.getInstance().userItemsData.backgroundEquipped));
		// The image is centred on the back layer's origin, which sits at screen centre, so the
		// extra 10 spills 5 units past each edge.
		imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
		imgBackground.setPosition(0, 0, Align.center);
		backLayer.addActor(imgBackground);
	}

	/**
	 * All four layers share the screen centre as origin, so children use centre-relative
	 * coordinates. Adding order fixes draw order: overLayer is drawn last and is hit-tested before
	 * the others.
	 */
	public void initLayers(){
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

	public void initElements(){

		// The rules panel is shown on the top layer as soon as the screen opens.
		GroupGameRule groupGameRule = new  GroupGameRule();
		groupGameRule.show();
		overLayer.addActor(groupGameRule);
		ActorParticleEffect flickerEffect = new ActorParticleEffect(Assets.flickerEffect, true);
		flickerEffect.setPosition(0,0);
		backLayer.addActor(flickerEffect);

		groupTableToBet = new GroupTableToBet(this);
		groupTableToBet.setPosition(0, -30, Align.center);
		frontLayer.addActor(groupTableToBet);


		groupChenBauCua = new GroupChenBauCua(this);
		groupChenBauCua.changeState(Config.STATE_COUNTDOWN);
		groupChenBauCua.setPosition(0, 210, Align.center);
		frontLayer.addActor(groupChenBauCua);

		groupUserMoney = new GroupUserMoney();
		groupUserMoney.setPosition(Config.USER_MONEY_POS.x,Config.USER_MONEY_POS.y, Align.center);
		frontLayer.addActor(groupUserMoney);


		groupMoneyToBet = new GroupMoneyToBet(this,this);
		groupMoneyToBet.setPosition(0, -20, Align.center);
		frontLayer.addActor(groupMoneyToBet);

		groupBetMoneyManager = new GroupBetMoneyManager();
		groupBetMoneyManager.setPosition(0, -30, Align.center);
		frontLayer.addActor(groupBetMoneyManager);

		groupShowResultBauCua = new GroupShowResultBauCua();
		groupShowResultBauCua.setTouchable(Touchable.disabled);
		frontLayer.addActor(groupShowResultBauCua);

		// Added after the other front groups so it draws above them. The
		// processStepAndCheckComplete call starts the first tutorial step.
		groupTutorialManager = new GroupTutorialManager(this);
		groupTutorialManager.setPosition(0, 0, Align.center);
		frontLayer.addActor(groupTutorialManager);
		groupTutorialManager.processStepAndCheckComplete();

		Image btnExit = GUI.createImage(Assets.common.findRegion("btnExit"));
		btnExit.setPosition(Config.CENTER.x-20,Config.CENTER.y-20,Align.topRight);
		frontLayer.addActor(btnExit);
		// Leaving early takes the same path as finishing the tutorial, ad included.
		Events.touch(btnExit, new RunnableAction() {
			@Override
			public void run() {
				fireGroupTutorialManagerComplete();
			}
		});


	}
	/**
	 * Chains a 1.6 s wait, the refund animation with sound and wallet refresh, then a 1.0 s wait
	 * before clearing chips and advancing the tutorial, so the next step begins about 2.6 s after
	 * this call.
	 */
	public void refundMoneyItemToPlayerEffect(){
		groupBetMoneyManager.addAction(Actions.sequence(
				Actions.delay(1.6f),
				Actions.run(new Runnable() {
			@Override
			public void run() {
				groupBetMoneyManager.refundMoneyItemToPlayerEffect(PlayingData.mapMoneyItemToBet,PlayingData.listSelectedAnimalName);
				Events.playSound(Assets.coinChangingSound);
				groupUserMoney.updateUserWallet();
			}
		}),Actions.delay(1.0f),Actions.run(new Runnable() {
			@Override
			public void run() {
				groupBetMoneyManager.clearMoneyOnTable();
				groupTutorialManager.processStepAndCheckComplete();
			}
		})));
	}

	@Override
	public void update() {
		stage.act(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void fireGroupChenBauCuaShowResult() {
		groupTableToBet.showResult(PlayingData.listSelectedAnimalName);
		groupBetMoneyManager.calculateMainPlayerMoney();
		groupShowResultBauCua.showResult(PlayingData.listSelectedAnimalName);
		Actions.delay(1.6f);
		refundMoneyItemToPlayerEffect();
	}

	@Override
	public void fireGroupTableToBetOnSelectTableItem(String item, Vector2 ptStart) {
		if(groupUserMoney.checkUserCanBet()){
			//check amount
			if(PlayingData.mapMoneyItemToBet.size() >= GameData.getInstance().userData.amountOfItemUserCanBet){
				showNotiToUserWhenOverBetItem();

			}
			else {
				addMoneyToTable(item, ptStart);
				setLblAmountItemUserCanBet();
			}
		}
		else{
			if(GameData.getInstance().userData.wallet <= 0) {
				showAlert(Util.getTextLocale("outOfMoney"), Config.MONEY_TO_BET_ERROR_MESSAGE_POS, Color.RED, 0.5f, frontLayer, 2);
			}
			else showAlert(Util.getTextLocale("outOfBetLevel"), Config.MONEY_TO_BET_ERROR_MESSAGE_POS, Color.RED, 0.5f, frontLayer, 2);
		}
	}
	//****************alert to user****************
	void showNotiToUserWhenOverBetItem(){
		overBetItemCount++;
		if(overBetItemCount > overBetItemCountToShowDialog){
			showGroupDialogAskToUnLockMoreItemToBet();
			overBetItemCountToShowDialog +=Config.OVER_BET_ITEM_COUNT_TO_SHOW_DIALOG_DELTA;
			overBetItemCount=0;

		}
		else showAlert(Util.getTextLocale("overBetItem",GameData.getInstance().userData.amountOfItemUserCanBet), Config.MONEY_TO_BET_ERROR_MESSAGE_POS,Color.RED,0.5f,frontLayer,1);
	}
	/**
	 * A new dialog is built on every call. Its reward callback adds a claim animation placed 180
	 * left of and 10 above the user money position, and refreshes the remaining-items label when
	 * that animation ends.
	 */
	void showGroupDialogAskToUnLockMoreItemToBet(){

		groupDialogAskToUnLockMoreItemToBet = new GroupDialogAskToUnLockMoreItemToBet(Config.NUMBER_OF_ITEM_TO_BET_TO_ICREASE);
		groupDialogAskToUnLockMoreItemToBet.show();
		groupDialogAskToUnLockMoreItemToBet.onGotRewardComplete = new Runnable() {
			@Override
			public void run() {
				GroupClaimReward groupClaimReward = new GroupClaimReward(Config.NUMBER_OF_ITEM_TO_BET_TO_ICREASE,new Vector2(Config.USER_MONEY_POS.x - 180, Config.USER_MONEY_POS.y + 10), new RunnableAction() {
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
	/**
	 * The wallet is debited before updateUserWallet so the label shows the new balance. The stake
	 * amount is whatever the chip picker last stored in PlayingData.currentSelectedBetMoney.
	 */
	void addMoneyToTable(String item,Vector2 ptStart){
		groupBetMoneyManager.addMoneyToTable(item, PlayingData.currentSelectedBetMoney.floatValue(),ptStart,true);
		groupTableToBet.addMoneyToBetItem(item,PlayingData.currentSelectedBetMoney);
		GameData.getInstance().userData.changeWallet(-PlayingData.currentSelectedBetMoney);
		groupUserMoney.updateUserWallet();

	}
	@Override
	public void fireGroupMoneyToBetOnChangeSelectedMoney(float newMoneySelected) {
		PlayingData.currentSelectedBetMoney = newMoneySelected;
	}

	@Override
	public void fireGroupChenBauCuaResetToNewGame() {

	}

	@Override
	public void fireGroupTutorialManagerStep1() {
		groupTutorialManager.processStepAndCheckComplete(); //check is complete and go to step

	}

	@Override
	public void fireGroupTutorialManagerStep2() {
		// Clearing the shared pause flag lets the shaker group run again.
		PlayingData.isPause=false; // unpause chen

	}

	@Override
	public void fireGroupTutorialManagerStep3() {
		groupTutorialManager.processStepAndCheckComplete(); //check is complete and go to step

	}

	@Override
	public void fireGroupTutorialManagerComplete() {
		PlatformProxy.getInstance().adsController.showInterstitialAds();
		Baucua.getInstance().goHomeScreen();

	}

	/**
	 * Shows how many more items can be staked. For example, a limit of 3 with 1 item staked
	 * displays "2".
	 */
	void setLblAmountItemUserCanBet(){
		int amountItem = PlayingData.mapMoneyItemToBet.size();
		int amountCanBet = GameData.getInstance().userData.amountOfItemUserCanBet;
		groupMoneyToBet.setLblAmountItemUserCanBet(String.valueOf(amountCanBet-amountItem));
	}

	/**
	 * These getters expose the back, front and over layers. middleLayer is not returned by any of
	 * them.
	 */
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
