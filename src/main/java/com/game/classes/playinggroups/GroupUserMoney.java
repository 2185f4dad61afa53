/*
 * Shows the player's wallet as yellow text over a coin badge, placed relative to the screen
 * center. updateUserWallet re-reads the wallet from GameData, refreshes the text and plays a short
 * scale pulse. checkUserCanBet compares the wallet with the currently chosen bet amount.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.classes.PlayingData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

public class GroupUserMoney extends Group {

    // user wallet
    Label lblUserWallet;

    public GroupUserMoney(){
        init();
    }

    public void init(){
        initData();
        initPosition();
        initElements();
    }

    void initData(){
    }

    void initPosition(){
        // Centered 553 pixels above the bottom of the screen, in coordinates relative to the
        // screen center.
        this.setPosition(0, -Config.CENTER.y + 553, Align.center);
    }

    public void initElements(){
        // badge coin
        Image badgeCoin = GUI.createImage(Assets.playing.findRegion("badgeCoin"));
        badgeCoin.setPosition(0,0, Align.center);
        addActor(badgeCoin);

        // coin
        lblUserWallet = GUI.createLabel(Assets.font, "", Config.COLOR_YELLOW, 0.5f);
        lblUserWallet.setPosition(0, 0, Align.center);
        // Called before the label is added, so the first text appears at once and the pulse also
        // plays on creation.
        updateUserWallet();
        addActor(lblUserWallet);
    }

    public void updateUserWallet(){
        lblUserWallet.setText(Util.convertMoneyToString(GameData.getInstance().userData.wallet.doubleValue()));
        animationUpdateData();
    }

    public void animationUpdateData(){
        // Grows to 110% and back in 0.2s in all.
        addAction(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.1f),
                Actions.scaleTo(1f, 1f, 0.1f)
        ));
    }

    public boolean checkUserCanBet(){
        // Equality passes, so a wallet exactly equal to the chosen bet allows betting.
        return GameData.getInstance().userData.wallet >= PlayingData.currentSelectedBetMoney.floatValue();
    }

}
