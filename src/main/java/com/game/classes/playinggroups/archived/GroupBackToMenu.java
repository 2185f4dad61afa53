/*
 * Builds a confirmation dialog, shown during play, that asks whether to leave for the menu, using
 * GroupDialog's title label and container. The constructor builds the content before the listeners
 * because initListeners attaches touch handlers to the buttons that initContent creates. Quit
 * takes money out of the user's wallet. Continue calls hide(), and the callback stored in
 * callbackOnHided sets PlayingData.isPause back to false.
 */
package com.game.classes.playinggroups.archived;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupDialog;
import com.game.data.GameData;
import com.game.screens.PlayingScreen;

import core.classes.GUI;
import core.classes.Util;

public class GroupBackToMenu extends GroupDialog {
    public Group btnQuit;
    public Group btnContinue;
    public Label labelMoney;

    /**
     * Amount taken from the wallet when Quit is pressed; the constructor starts it at 0.
     */
    public double money;

    public PlayingScreen screen;

    public GroupBackToMenu(PlayingScreen screen) {
        super();
        this.screen = screen;
        this.money = 0;
        initContent();
        initListeners();
    }

    public void initContent() {
        labelTitle.setText(Util.getTextLocale("back"));

        Label lblQuit = GUI.createLabel(Assets.font, Util.locale.get("quitAlert"), Color.WHITE, 0.5f);
        lblQuit.setPosition(0, 75, Align.center);
        container.addActor(lblQuit);

        // Shows twice the current bet with a leading minus; a bet of 500 gives "-" plus the short
        // form of 1000. The text is computed once, at construction.
        labelMoney = GUI.createLabel(
            Assets.font, String.format("-%s", Util.convertMoneyToShortString(PlayingData.betMoney.doubleValue() * 2)), Config.COLOR_YELLOW, 0.8f
        );
        labelMoney.setPosition(0, -50, Align.center);
        container.addActor(labelMoney);

        btnQuit = GUI.createButton(Assets.common.findRegion("btnRed"), Util.locale.get("quit"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45f);
        // Both buttons sit below the dialog box, 140 units either side of centre, with a 10-unit
        // gap below its lower edge.
        btnQuit.setPosition(-140, -SIZE.y / 2f - Config.BTN_SIZE.y / 2f - 10, Align.center);
        container.addActor(btnQuit);

        btnContinue = GUI.createButton(Assets.common.findRegion("btnGreen"), Util.locale.get("continuePlay"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.45f);
        btnContinue.setPosition(140, -SIZE.y / 2f - Config.BTN_SIZE.y / 2f - 10, Align.center);
        container.addActor(btnContinue);
    }

    public void initListeners() {
        callbackOnHided = new Runnable() {
            @Override
            public void run() {
                PlayingData.isPause = false;
            }
        };

        Events.touch(btnQuit, new RunnableAction() {
            @Override
            public void run() {
                // Passes -money so the wallet goes down by money.
                GameData.getInstance().userData.changeWallet(-money);
            }
        });

        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
    }
}
