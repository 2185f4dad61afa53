/*
 * A user info panel whose top-left corner is the group origin, so its children use negative y. It
 * holds a background bar, the avatar, a username label, and a coin icon beside the wallet amount.
 * Texts are read from GameData when the panel is built. updateLabelWallet reloads the amount and
 * pulses it; updateLabelUsername reloads the name, cut to seven characters.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

public class GroupUserInfo extends Group {
    public float WIDTH = 350, HEIGHT = 160;

    public Image imgBgUserInfo;
    public Image imgUser;
    public Label lblUsername;

    public Image imgCoin;
    public Group groupWallet;
    public Label lblWallet;

    public GroupUserInfo() {
        initElements();
    }

    public void initElements() {
        imgBgUserInfo = GUI.createImage(Assets.common.findRegion("barUser"), WIDTH, HEIGHT);
        imgBgUserInfo.setPosition(0, 0, Align.topLeft);
        addActor(imgBgUserInfo);

        imgUser = GUI.createImage(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped), 100, 100);
        imgUser.setOrigin(Align.center);
        // -HEIGHT / 2 centres the avatar vertically in the 160-high bar, at y -80.
        imgUser.setPosition(60, -HEIGHT / 2, Align.center);
        addActor(imgUser);

        imgCoin = GUI.createImage(Assets.common.findRegion("coin"), 40, 40);
        imgCoin.setOrigin(Align.center);
        imgCoin.setPosition(120, -110, Align.left);
        addActor(imgCoin);

        lblUsername = GUI.createLabel(Assets.font, GameData.getInstance().userData.name, 0.5f);
        lblUsername.setAlignment(Align.left);
        lblUsername.setPosition(120, -50, Align.left);
        addActor(lblUsername);
        // Reapplies the name with the seven-character limit, replacing the full name that was
        // passed to createLabel.
        updateLabelUsername();

        // The wallet label sits in its own group so the pulse in updateLabelWallet scales only the
        // amount.
        groupWallet = new Group();

        lblWallet = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(GameData.getInstance().userData.wallet), Config.COLOR_YELLOW, 0.55f);
        lblWallet.setPosition(0, 0, Align.left);
        lblWallet.setAlignment(Align.left);
        groupWallet.addActor(lblWallet);
        groupWallet.setPosition(175, -110, Align.left);
        addActor(groupWallet);
    }

    public void updateLabelWallet() {
        lblWallet.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.wallet));
        groupWallet.addAction(Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)
        ));
    }

    public void updateLabelUsername() {
        String newUsername = GameData.getInstance().userData.name;
        if(newUsername.length() > 7)
            newUsername = newUsername.substring(0, 7);
        lblUsername.setText(newUsername);
    }
}
