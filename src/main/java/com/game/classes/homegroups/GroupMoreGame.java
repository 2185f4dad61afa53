/*
 * Dialog that lists other games as two tappable icons, each opening its store page by package id.
 * A localized hint under the icons tells the player to tap one. Title, container and SIZE come
 * from the GroupDialog base.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.screens.HomeScreen;

import core.classes.GUI;
import core.classes.Util;

public class GroupMoreGame extends GroupDialog {
    public HomeScreen screen;

    public GroupMoreGame(HomeScreen screen) {
        this.screen = screen;
        initContent();
    }

    public void initContent() {
        labelTitle.setText(Util.getTextLocale("moreGame"));

        // Both icons are forced to 140×140. Placing each centre at ±(70 + 10) leaves a 20-unit gap
        // between them around x = 0.
        Image imgItem1 = GUI.createImage(Assets.moreGame.findRegion("raltebex_tlmn"), 140, 140);
        imgItem1.setPosition(imgItem1.getWidth() / 2 + 10, 0, Align.center);
        container.addActor(imgItem1);

        Events.touch(imgItem1, new RunnableAction() {
            @Override
            public void run() {
                openStore("githit.game.tlmn");
            }
        });

        Image imgItem2 = GUI.createImage(Assets.moreGame.findRegion("raltebex_maubinh"), 140, 140);
        // imgItem1's width is used here too, which keeps the two positions symmetric as long as
        // both icons are 140 wide.
        imgItem2.setPosition(-10 - imgItem1.getWidth() / 2, 0, Align.center);
        container.addActor(imgItem2);

        Events.touch(imgItem2, new RunnableAction() {
            @Override
            public void run() {
                openStore("com.maubinh.binhxapxam");
            }
        });

        Label labelDownload = GUI.createLabel(Assets.font, Util.locale.get("back"), Config.COLOR_YELLOW, 0.4f);
        // The label's bottom edge sits one icon-button height above the bottom of the dialog body.
        labelDownload.setPosition(0, -SIZE.y / 2 + Config.BTN_ICON_SIZE.y, Align.bottom);
        container.addActor(labelDownload);

        labelDownload.setText(Util.getTextLocale("touchIconToDownload"));
    }

    /**
     * Builds a Google Play details URL from the package id and asks the platform to open it. Any
     * exception is printed and swallowed, so a failed open leaves the dialog as it is.
     */
    public void openStore(String packageName) {
        try {
            Gdx.net.openURI(String.format("https://play.google.com/store/apps/details?id=%s", packageName));
        } catch (Exception e) {
            System.out.println("Can not open store");
        }
    }
}
