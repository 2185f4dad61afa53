/*
 * Builds a modal settings dialog for the home screen: a dimmed full-screen backdrop, then a
 * container holding the dialog image and buttons for background music, sound effects, language and
 * closing. Each sound setting has an On and an Off button at the same spot, and only the one
 * matching the stored setting is ever a child of the container. A toggle stops or starts music
 * where relevant, saves the new flag, sends an analytics event and swaps the pair. Everything is
 * built hidden by the constructor; show() reveals and fades in, and hide() fades out and only then
 * sets the group invisible.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.classes.commongroups.GroupBtnExit;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.data.GameData;
import com.game.screens.HomeScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.sdk.platform.PlatformProxy;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.game.Config.HEIGHT;
import static com.game.Config.WIDTH;
import static com.game.Events.touch;
import static core.classes.GUI.createButton;
import static core.classes.GUI.createImage;
import static core.classes.GUI.createLabel;
import static core.classes.Util.locale;

public class GroupSettings extends Group {
    public Group container;
    /**
     * Dialog image size in pixels (620 by 840), passed to createImage; the exit button and other
     * offsets are laid out around this half-height of 420.
     */
    public Vector2 SIZE = new Vector2(620, 840);
    public ActorBackgroundOpacity backgroundOpacity;
    public GroupLanguageSelector groupLanguageSelector;

    // Content
    public Image dialog;
    public Group btnLanguageSelector;
    public Group btnExit;
    /**
     * Shown while background sound is on; tapping it turns the sound off, and btnSoundOff is the
     * reverse.
     */
    public Group btnSoundOn;
    public Group btnSoundOff;
    public Group btnEffectOn;
    public Group btnEffectOff;
    public Group btnClose;
    public Group btnTutorial;
    public HomeScreen screen;

    // Constructor
    public GroupSettings(HomeScreen _screen) {
        screen = _screen;
        init();
    }

    // Functions
    public void init() {
        // Centered on this group's own origin, as is the container, so the dialog sits at the
        // screen centre only if the group itself is placed there.
        backgroundOpacity = new ActorBackgroundOpacity(WIDTH, HEIGHT, new Color(0, 0, 0, 0.8f));
        backgroundOpacity.setPosition(0, 0, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(0, 0, Align.center);
        addActor(container);

        dialog = createImage(Assets.dialog, SIZE.x, SIZE.y);
        dialog.setPosition(0, 0, Align.center);
        container.addActor(dialog);

        // Content must exist before initListeners, because every listener is attached to a button
        // created here; the language selector is added after the container so it draws above the
        // dialog.
        initContent();
        initGroupLanguageSelector();
        initListeners();

        // Starts hidden; show() must be called to display it.
        setVisible(false);
    }
    
    public void initGroupLanguageSelector() {
    	groupLanguageSelector = new GroupLanguageSelector();
    	addActor(groupLanguageSelector);
    }

    public void initContent() {
        btnSoundOn = createButton(Assets.common.findRegion("btnSettingLong"), locale.get("background"), 350, 105, Assets.font, 0.5f);
        Label labelSoundOn = createLabel(Assets.font, locale.get("on"), 0.5f);
        // An x offset of 120 inside the button puts the on or off word to the right of the
        // button's own caption.
        labelSoundOn.setPosition(120, 0, Align.center);
        btnSoundOn.addActor(labelSoundOn);
        // Same position as btnSoundOn, so whichever of the pair is attached occupies one slot.
        btnSoundOn.setPosition(0, 275, Align.center);
        // Only the button matching the saved flag is attached now; the other stays detached until
        // a toggle swaps them.
        if (GameData.getInstance().settingsData.isBackgroundSoundOn) container.addActor(btnSoundOn);

        btnSoundOff = createButton(Assets.common.findRegion("btnSettingLong"), locale.get("background"), 350, 105, Assets.font, 0.5f);
        Label labelSoundOff = createLabel(Assets.font, locale.get("off"), 0.5f);
        labelSoundOff.setPosition(120, 0, Align.center);
        btnSoundOff.addActor(labelSoundOff);
        btnSoundOff.setPosition(0, 275, Align.center);
        if (!GameData.getInstance().settingsData.isBackgroundSoundOn) container.addActor(btnSoundOff);

        btnEffectOn = createButton(Assets.common.findRegion("btnSettingLong"), locale.get("effect"), 350, 105, Assets.font, 0.5f);
        Label labelEffectOn = createLabel(Assets.font, locale.get("on"), 0.5f);
        labelEffectOn.setPosition(120, 0, Align.center);
        btnEffectOn.addActor(labelEffectOn);
        btnEffectOn.setPosition(0, 165, Align.center);
        if (GameData.getInstance().settingsData.isEffectSoundOn) container.addActor(btnEffectOn);

        btnEffectOff = createButton(Assets.common.findRegion("btnSettingLong"), locale.get("effect"), 350, 105, Assets.font, 0.5f);
        Label labelEffectOff = createLabel(Assets.font, locale.get("off"), 0.5f);
        labelEffectOff.setPosition(120, 0, Align.center);
        btnEffectOff.addActor(labelEffectOff);
        btnEffectOff.setPosition(0, 165, Align.center);
        if (!GameData.getInstance().settingsData.isEffectSoundOn) container.addActor(btnEffectOff);

        btnLanguageSelector = GUI.createButton(Assets.common.findRegion("btnSettingLong"), locale.get("language"), 350, 105, Assets.font, 0.5f);
        btnLanguageSelector.setPosition(0, 55, Align.center);
        container.addActor(btnLanguageSelector);

        btnClose = GUI.createButton(Assets.common.findRegion("btnSettingLong"), locale.get("close"), 350, 105, Assets.font, 0.5f);
        btnClose.setPosition(0, -165, Align.center);
        container.addActor(btnClose);

        btnExit = new GroupBtnExit();
        btnExit.setScale(0.7f);
        // Half the dialog width minus 20 gives x = 290, and y = 400 is just under the 420 top
        // edge, so the button sits at the top-right corner, scaled to 70%.
        btnExit.setPosition(dialog.getWidth() / 2f - 20, 400, Align.center);
        container.addActor(btnExit);
        // The exit button uses a plain ClickListener rather than touch, but ends in the same
        // hide() as btnClose.
        btnExit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
    }

    /**
     * Each handler runs when its button is touched; since only one button of each sound pair is
     * attached at a time, only the matching toggle can fire.
     */
    public void initListeners() {
        touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                hide();
            }
        });
        touch(btnSoundOn, new RunnableAction() {
            @Override
            public void run() {
                turnOffBackgroundSound();
            }
        });
        touch(btnSoundOff, new RunnableAction() {
            @Override
            public void run() {
                turnOnBackgroundSound();
            }
        });

        touch(btnEffectOn, new RunnableAction() {
            @Override
            public void run() {
                turnOffEffectSound();
            }
        });

        touch(btnEffectOff, new RunnableAction() {
            @Override
            public void run() {
                turnOnEffectSound();
            }
        });

        touch(btnLanguageSelector, new RunnableAction() {
            @Override
            public void run() {
            	groupLanguageSelector.show();
            }
        });
    }

    /**
     * Order is stop playback, persist the flag, report, then swap buttons, so the UI change
     * follows the stored state.
     */
    public void turnOffBackgroundSound() {
        Assets.backgroundSound.stop();
        GameData.getInstance().settingsData.turnOffBackgroundSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_background_off");

        // remove() detaches the On button while it keeps its listener, so a later addActor of it
        // works again without re-registering.
        btnSoundOn.remove();
        container.addActor(btnSoundOff);
    }

    public void turnOnBackgroundSound() {
        // Playback restarts immediately rather than waiting for the next screen.
        Assets.backgroundSound.play();
        GameData.getInstance().settingsData.turnOnBackgroundSound();
        PlatformProxy.getInstance().analyticsController.trackCustomEvent("sound_background_on");

        btnSoundOff.remove();
        container.addActor(btnSoundOn);
    }

    /**
     * Only the stored flag changes here; no sound is stopped, since effects are not looped like
     * the background track.
     */
    public void turnOffEffectSound() {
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

    /**
     * Alpha is animated from its current value over 0.3 seconds, so the fade is visible after a
     * previous hide() left it at 0; the move targets the container's initial centred position.
     */
    public void show() {
        setVisible(true);
        backgroundOpacity.addAction(alpha(1, 0.3f, Interpolation.sine));
        container.addAction(alpha(1, 0.3f, Interpolation.sine));
        container.addAction(moveToAligned(0, 0, Align.center, 0.3f, Interpolation.fastSlow));
    }

    public void hide() {
        // Backdrop and container fade together over the same 0.3 seconds as the move below.
        backgroundOpacity.addAction(alpha(0, 0.3f, Interpolation.sine));
        container.addAction(alpha(0, 0.3f, Interpolation.sine));
        // setVisible(false) sits at the end of the sequence so it runs only after the 0.3-second
        // move, letting the fade play before the group stops drawing and receiving input.
        container.addAction(sequence(
                moveToAligned(0, 0, Align.center, 0.3f, Interpolation.fastSlow),
                new RunnableAction() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                }
        ));
    }
}
