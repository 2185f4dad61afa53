/*
 * Builds a modal settings panel from a full-screen dark backdrop and a container that holds the
 * dialog image and its buttons; the panel stays hidden until show is called. Background sound and
 * effect sound each have an on button and an off button at the same spot, and only the one that
 * matches the saved setting sits in the container. Each toggle swaps the pair, updates settings
 * data and logs an analytics event. The speed button rewrites its own text, and continue clears
 * the global pause flag before fading the panel out.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.data.GameData;
import com.game.screens.PlayingEmulatorScreen;
import com.game.screens.PlayingScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupSettings extends Group {
    /**
     * Size of the dialog image; every button is placed relative to the container's centre inside
     * it.
     */
    public Vector2 SIZE = new Vector2(620, 840);
    public Group container;
    public Image dialog;
    public ActorBackgroundOpacity backgroundOpacity;
    /**
     * All seven buttons are built once. The sound and effect pairs are moved in and out of the
     * container rather than created again.
     */
    public Group btnContinue, btnQuit, btnSpeed, btnSoundOn, btnSoundOff, btnEffectOn, btnEffectOff;
    //Custom for screens
    public PlayingEmulatorScreen playingEmulatorScreen;
    public PlayingScreen playingScreen;

    public GroupSettings(PlayingEmulatorScreen playingEmulatorScreen) {
        this.playingEmulatorScreen = playingEmulatorScreen;
        init();
    }

    public GroupSettings(PlayingScreen playingScreen) {
        this.playingScreen = playingScreen;
        init();
    }


    public void init() {
        // Covers Config.WIDTH by Config.HEIGHT at 80% black, centred on the group's origin, so it
        // fills the screen when that origin is at the screen centre.
        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.8f));
        backgroundOpacity.setPosition(0, 0, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(0, 0, Align.center);
        addActor(container);

        dialog = GUI.createImage(Assets.dialog, SIZE.x, SIZE.y);
        dialog.setPosition(0, 0, Align.center);
        container.addActor(dialog);

        // Content must exist before listeners are attached, because initListeners registers on the
        // button fields.
        initContent();
        initListeners();

        // Built hidden; show makes the panel visible and fades it in.
        setVisible(false);
    }

    public void initContent() {

        btnSoundOn = GUI.createButton(Assets.common.findRegion("btnSettingLong"), Util.locale.get("background"), 350, 105, Assets.font, 0.5f);
        Label lblSoundOn = GUI.createLabel(Assets.font, Util.locale.get("on"), 0.5f);
        // Placed 120 units right of the button centre, so the on/off state shows beside the
        // localized title.
        lblSoundOn.setPosition(120, 0, Align.center);
        btnSoundOn.addActor(lblSoundOn);
        btnSoundOn.setPosition(0, 275, Align.center);
        // Both buttons of the pair are created, but only the one for the saved state is added. The
        // other stays detached until a toggle swaps it in.
        if (GameData.getInstance().settingsData.isBackgroundSoundOn) {
            container.addActor(btnSoundOn);
        }

        btnSoundOff = GUI.createButton(Assets.common.findRegion("btnSettingLong"), Util.locale.get("background"), 350, 105, Assets.font, 0.5f);
        Label lblSoundOff = GUI.createLabel(Assets.font, Util.locale.get("off"), 0.5f);
        lblSoundOff.setPosition(120, 0, Align.center);
        btnSoundOff.addActor(lblSoundOff);
        btnSoundOff.setPosition(0, 275, Align.center);
        if (!GameData.getInstance().settingsData.isBackgroundSoundOn) {
            container.addActor(btnSoundOff);
        }

        btnEffectOn = GUI.createButton(Assets.common.findRegion("btnSettingLong"), Util.locale.get("effect"), 350, 105, Assets.font, 0.5f);
        Label lblEffectOn = GUI.createLabel(Assets.font, Util.locale.get("on"), 0.5f);
        lblEffectOn.setPosition(120, 0, Align.center);
        btnEffectOn.addActor(lblEffectOn);
        btnEffectOn.setPosition(0, 165, Align.center);
        if (GameData.getInstance().settingsData.isEffectSoundOn) {
            container.addActor(btnEffectOn);
        }

        btnEffectOff = GUI.createButton(Assets.common.findRegion("btnSettingLong"), Util.locale.get("effect"), 350, 105, Assets.font, 0.5f);
        Label lblEffectOff = GUI.createLabel(Assets.font, Util.locale.get("off"), 0.5f);
        lblEffectOff.setPosition(120, 0, Align.center);
        btnEffectOff.addActor(lblEffectOff);
        btnEffectOff.setPosition(0, 165, Align.center);
        if (!GameData.getInstance().settingsData.isEffectSoundOn) {
            container.addActor(btnEffectOff);
        }

        //Speed
        btnSpeed = GUI.createButton(Assets.common.findRegion("btnSettingLong"), Util.locale.get(GameData.getInstance().settingsData.isFastMode ? "fastModeTrue" : "fastModeFalse"), 350, 105, Assets.font, 0.5f);
        btnSpeed.setPosition(0, 55, Align.center);
        container.addActor(btnSpeed);

        //Continue
        btnContinue = GUI.createButton(Assets.common.findRegion("btnSettingLong"), Util.locale.get("continuePlay"), 350, 105, Assets.font, 0.5f);
        btnContinue.setPosition(0, -165, Align.center);
        container.addActor(btnContinue);


    }

    public void initListeners() {
        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                // Clears the shared pause flag at once, before the fade-out has finished.
                PlayingData.isPause = false;
                hide();
            }
        });
        Events.touch(btnSpeed, new RunnableAction() {
            @Override
            public void run() {
                toggleGamePlaySpeed();
            }
        });
        // btnSoundOn stands for the "on" state, so touching it turns the sound off; the off button
        // does the reverse.
        Events.touch(btnSoundOn, new RunnableAction() {
            @Override
            public void run() {
                turnOffBackgroundSound();
            }
        });
        Events.touch(btnSoundOff, new RunnableAction() {
            @Override
            public void run() {
                turnOnBackgroundSound();
            }
        });
        Events.touch(btnEffectOn, new RunnableAction() {
            @Override
            public void run() {
                turnOffEffectSound();
            }
        });

        Events.touch(btnEffectOff, new RunnableAction() {
            @Override
            public void run() {
                turnOnEffectSound();
            }
        });

    }

    public void turnOffBackgroundSound() {
        // Stops the background track first, then saves the choice and logs "sound_background_off".
        Assets.backgroundSound.stop();
        GameData.getInstance().settingsData.turnOffBackgroundSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_background_off");
        // Swaps the buttons at the same spot. remove only detaches the button from the container,
        // so it can be added back later.
        btnSoundOn.remove();
        container.addActor(btnSoundOff);

    }

    public void turnOnBackgroundSound() {
        Assets.backgroundSound.play();
        GameData.getInstance().settingsData.turnOnBackgroundSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_background_on");
        btnSoundOff.remove();
        container.addActor(btnSoundOn);
    }

    public void turnOffEffectSound() {
        // Effect sound has no running track to stop here, so only the saved flag, the analytics
        // event and the button pair change.
        GameData.getInstance().settingsData.turnOffEffectSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_effect_off");
        btnEffectOn.remove();
        container.addActor(btnEffectOff);

    }

    public void turnOnEffectSound() {
        GameData.getInstance().settingsData.turnOnEffectSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_effect_on");
        btnEffectOff.remove();
        container.addActor(btnEffectOn);
    }

    public void toggleGamePlaySpeed() {
        // Flips the saved mode and sets the text of the button's child at index 1, cast to Label,
        // using the same localized keys as at build time.
        if (GameData.getInstance().settingsData.isFastMode) {
            GameData.getInstance().settingsData.turnOffFastMode();
            ((Label) btnSpeed.getChild(1)).setText(Util.locale.get("fastModeFalse"));
        } else {
            GameData.getInstance().settingsData.turnOnFastMode();
            ((Label) btnSpeed.getChild(1)).setText(Util.locale.get("fastModeTrue"));
        }
    }

    public void show() {
        // Made visible first so the fades are drawn. The tweens start from whatever alpha each
        // actor has at that moment.
        setVisible(true);
        backgroundOpacity.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        container.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        // Moves the container to the same centred spot it was given in init.
        container.addAction(Actions.moveToAligned(0, 0, Align.center, 0.3f, Interpolation.fastSlow));
    }

    public void hide() {
        backgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        container.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        // Visibility is turned off only after the 0.3 s move ends. The fades run in parallel for
        // the same time, so they play to the end.
        container.addAction(Actions.sequence(Actions.moveToAligned(0, 0, Align.center, 0.3f, Interpolation.fastSlow), new RunnableAction() {
            @Override
            public void run() {
                setVisible(false);
            }
        }));
    }
}
