/*
 * Builds a profile screen that shows the player's avatar, name, coin and diamond counts, an avatar
 * picker and a button back to home. The name editor is added straight to the stage, hidden, and
 * opens when the info block is touched. The edit groups receive this screen, and its two fire
 * methods re-read GameData to refresh the name label or the avatar. Coin and diamond labels are
 * filled once at build time and are not refreshed here.
 */
package com.game.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupUserAvatar;
import com.game.classes.userinfogroups.GroupEditUserNameField;
import com.game.classes.userinfogroups.GroupScrollEditUserAvatarSelect;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class UserInfoScreen extends BaseGdxScreen {
	/**
	 * groupBack stays at the stage origin while groupContent is centred, so content children use
	 * centre-relative coordinates.
	 */
	public Group groupBack,groupContent;
	public GroupEditUserNameField groupEditUserNameField;
	public GroupScrollEditUserAvatarSelect groupScrollEditUserAvatarSelect;
	public Image imgBackground,imgGold,imgDiamond,btnEditName;
	public Label lblWallet,lblDiamond,lblName;
	public Group btnClose;
	public Group groupUserInfo;
	public Image imgBackgroundName;
	public GroupUserAvatar groupUserAvatar;

	IScreenProxy game;

	public UserInfoScreen(IScreenProxy game) {
		this.game = game;
		init();
	}

	/**
	 * initGroups must run first because the later steps add actors to groupBack and groupContent.
	 */
	public  void init(){
		initGroups();
		initBackground();
		initElements();
	}

	public void initGroups(){
		groupBack = new Group();
		stage.addActor(groupBack);
		groupContent = new Group();
		groupContent.setPosition(Config.CENTER.x,Config.CENTER.y, Align.center);
		stage.addActor(groupContent);
	}

	public void initBackground(){
		imgBackground = GUI.createImage(BackgroundData.backgrounds
				.get(GameData.getInstance().userItemsData.backgroundEquipped));
		imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
		// Its parent is at the stage origin, so the image is centred at Config.CENTER. Oversizing
		// by 10 leaves 5 past each edge.
		imgBackground.setPosition(Config.CENTER.x, Config.CENTER.y, Align.center);
		groupBack.addActor(imgBackground);
	}
	public void initElements(){
		Group btnContinue = GUI.createButton(Assets.common.findRegion("btnGreen"), Util.locale.get("continue"), 250, 100,Assets.font, 0.6f);
		btnContinue.setPosition(0,  - 550, Align.center);
		groupContent.addActor(btnContinue);

		Events.touch(btnContinue, new RunnableAction() {
			@Override
			public void run() {
				// Returns to home without saving anything itself; edits are expected to be written
				// to GameData as they happen.
				game.goHomeScreen();
			}
		});
		Image logo = GUI.createImage(Assets.logo);
		logo.setPosition(0, Config.CENTER.y-225, Align.center);
		groupContent.addActor(logo);

		Image imgTitleBar = GUI.createImage(Assets.common.findRegion("titleSelect"), 400,56);
		imgTitleBar.setPosition(0, Config.CENTER.y-430, Align.center);
		groupContent.addActor(imgTitleBar);

		Label lblTitle = GUI.createLabel(Assets.font, Util.locale.get("information"), Config.COLOR_WHITE, 0.8f);
		lblTitle.setAlignment(Align.center);
		lblTitle.setPosition(0, Config.CENTER.y-430, Align.center);
		groupContent.addActor(lblTitle);

		groupUserAvatar = new GroupUserAvatar();
		// Placed half a CENTER.x to the left of centre, putting the avatar in the left half while
		// the info block sits near the middle.
		groupUserAvatar.setPosition(-Config.CENTER.x/2,0, Align.center);
		groupUserAvatar.scaleBySize(200f);
		groupContent.addActor(groupUserAvatar);

		initGroupUserInfo();
		initGroupScrollEditUserAvatarSelect();
	}

	public void initGroupUserInfo(){

		// Called before groupUserInfo exists. The editor goes on the stage after groupContent, so
		// when shown it draws above all content.
		initGroupEditUserNameField();

		groupUserInfo = new Group();
		groupUserInfo.setPosition(0, -75,Align.center);
		groupContent.addActor(groupUserInfo);

		imgGold = GUI.createImage(Assets.common.findRegion("coin"), 50, 50);
		imgGold.setPosition(-20, 60, Align.center);
		groupUserInfo.addActor(imgGold);

		lblWallet = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(GameData.getInstance().userData.wallet), Config.COLOR_YELLOW, 0.7f);
		lblWallet.setPosition(35, 60, Align.left);
		lblWallet.setAlignment(Align.left);
		groupUserInfo.addActor(lblWallet);

		imgDiamond = GUI.createImage(Assets.common.findRegion("diamond"), 50, 50);
		imgDiamond.setPosition(-20, -10, Align.center);
		groupUserInfo.addActor(imgDiamond);

		// The diamond value is cut to an int before formatting, so any fractional part is dropped.
		lblDiamond = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(GameData.getInstance().userData.diamonds.intValue()), Config.COLOR_YELLOW, 0.7f);
		lblDiamond.setPosition(35, -10, Align.left);
		lblDiamond.setAlignment(Align.left);
		groupUserInfo.addActor(lblDiamond);

		imgBackgroundName = GUI.createImage(Assets.common.findRegion("nameBar"), 250, 75);
		imgBackgroundName.setPosition(80,145, Align.center);
		groupUserInfo.addActor(imgBackgroundName);

		// With wrap on and a fixed width of 220, names longer than the bar are cut and end in
		// "..".
		lblName = GUI.createLabel(Assets.font, GameData.getInstance().userData.name, Config.COLOR_YELLOW, 0.7f);
		lblName.setAlignment(Align.left);
		lblName.setWidth(220);
		lblName.setWrap(true);
		lblName.setEllipsis("..");
		lblName.setPosition(-20,145, Align.left);
		groupUserInfo.addActor(lblName);

		btnEditName = GUI.createImage(Assets.common.findRegion("btnEdit"));
		btnEditName.setPosition(250,145,Align.center);
		groupUserInfo.addActor(btnEditName);

		// The listener is on the whole info block, so touching the coins, diamonds or name opens
		// the editor, not just btnEditName.
		Events.touch(groupUserInfo, new RunnableAction() {
			@Override
			public void run() {
				groupEditUserNameField.show();

			}
		});
	}
	public void initGroupEditUserNameField(){
		groupEditUserNameField = new GroupEditUserNameField(this);
		groupEditUserNameField.hide();
		stage.addActor(groupEditUserNameField);
	}
	public void initGroupScrollEditUserAvatarSelect(){
		groupScrollEditUserAvatarSelect = new GroupScrollEditUserAvatarSelect(this);
		groupScrollEditUserAvatarSelect.setPosition(0, -350);
		groupContent.addActor(groupScrollEditUserAvatarSelect);
	}

	/**
	 * Only reads the stored name; the editor is responsible for writing it to GameData before this
	 * runs.
	 */
	public void fireUpdateUserNameEvent(){
		lblName.setText(GameData.getInstance().userData.name);
	}
	/**
	 * Redraws the avatar from avatarEquipped in GameData, so it must be called after that value
	 * has been changed.
	 */
	public void fireUpdateUserAvatarEvent(){
		groupUserAvatar.changeAvatar(GameData.getInstance().userItemsData.avatarEquipped);


	}
}
