/*
 * Lays out the row of bottom buttons on the home screen and wires each one to its tap handler.
 * Every handler first logs an analytics event and then acts. Settings and more-game are passed to
 * the IEventsGroupBottom callbacks given to the constructor, while ranking calls the game
 * singleton directly. initPosition must run before initElements, because the buttons are placed
 * relative to position.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.math.Vector2;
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

public class GroupButtonBottom extends Group {
    public Image btnSetting;
    public Image btnRanking;
    public Image btnMoreGame;
    public GroupSettings groupSettings;

    Vector2 position;

    /**
     * Receiver for the settings and more-game taps; it is read when a tap happens, not when the
     * buttons are built.
     */
    IEventsGroupBottom events;

    public GroupButtonBottom(IEventsGroupBottom events) {
        this.events = events;
        init();
    }

    public void init() {
        initPosition();
        initElements();
    }

    public void initPosition() {
        // Coordinates are centred on the screen, so this is 20 units above the bottom edge.
        position = new Vector2(0, -Config.CENTER.y + 20);
    }

    public void initElements() {
        btnSetting = GUI.createImage(Assets.home.findRegion("btnSetting"));
        // The two Align.bottom buttons are placed by their bottom-centre: settings at x = -150 and
        // ranking at x = 0.
        btnSetting.setPosition(position.x - 150, position.y, Align.bottom);
        this.addActor(btnSetting);

        btnRanking = GUI.createImage(Assets.home.findRegion("btnRank"));
        btnRanking.setPosition(position.x, position.y, Align.bottom);
        this.addActor(btnRanking);

        btnMoreGame = GUI.createImage(Assets.home.findRegion("btnMoregame"));
        // No alignment is given, so (90, position.y) is the bottom-left corner of this image
        // rather than its centre.
        btnMoreGame.setPosition(position.x + 90, position.y);
        this.addActor(btnMoreGame);

        Events.touch(btnSetting, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_setting");

                events.fireGroupSettingsClick();
            }
        });

        Events.touch(btnRanking, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_top_100");

                Baucua.getInstance().goLeaderboard();
            }
        });

        Events.touch(btnMoreGame, new RunnableAction() {
            @Override
            public void run() {
                PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_moregame");

                events.fireGroupMoreGame();
            }
        });
    }
}
