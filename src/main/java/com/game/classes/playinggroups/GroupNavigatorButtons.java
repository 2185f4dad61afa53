/*
 * Places a back button in the top-left corner and a settings button in the top-right, each 15
 * units in from both edges. Back shows an interstitial ad through the platform proxy and then
 * returns to the home screen. Settings is forwarded to the IEventsGroupNavigatorButtons listener
 * passed to the constructor, so the owning screen decides what happens.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Baucua;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;
import core.sdk.platform.PlatformProxy;

public class GroupNavigatorButtons extends Group {
    IEventsGroupNavigatorButtons events;
    //Elements
    Image btnBack;
    Image btnSettings;

    public GroupNavigatorButtons(IEventsGroupNavigatorButtons events) {
        this.events = events;
        init();
    }

    public void init() {
        initElements();
        initEvents();
    }

    public void initElements() {
        btnBack = GUI.createImage(Assets.playing.findRegion("btnBack"));
        // Aligned by its top-left corner, so the image grows inward from the screen corner
        // whatever its size.
        btnBack.setPosition(-Config.CENTER.x + 15, Config.CENTER.y - 15, Align.topLeft);
        addActor(btnBack);
        btnSettings = GUI.createImage(Assets.playing.findRegion("btnSetting"));
        btnSettings.setPosition(Config.CENTER.x - 15, Config.CENTER.y - 15, Align.topRight);
        addActor(btnSettings);
    }

    public void initEvents() {
        Events.touch(btnBack, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().adsController.showInterstitialAds();
                Baucua.getInstance().goHomeScreen();
            }
        });
        Events.touch(btnSettings, new RunnableAction() {
            @Override
            public void run() {
                events.fireGroupNavigatorButtonsOnSettingsClick();
            }
        });


    }
}
