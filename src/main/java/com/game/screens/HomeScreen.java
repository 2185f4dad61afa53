/*
 * Builds a home screen from four layer groups centred on the screen and fills them with
 * background, particle, logo, play and bottom-button groups. GroupButtonBottom receives this
 * screen as its IEventsGroupBottom, and the two callbacks open the settings and more-game panels.
 * Both callbacks use fields that initElements assigns, so init() must run first.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.classes.homegroups.GroupBackground;
import com.game.classes.homegroups.GroupBauCuaLogo;
import com.game.classes.homegroups.GroupButtonBottom;
import com.game.classes.homegroups.GroupButtonPlay;
import com.game.classes.homegroups.GroupMoreGame;
import com.game.classes.homegroups.GroupSettings;
import com.game.classes.homegroups.IEventsGroupBottom;

import core.classes.ActorParticleEffect;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class HomeScreen extends BaseGdxScreen implements IEventsGroupBottom {

    public GroupSettings groupSettings;

    public GroupMoreGame groupMoreGame;

    public Group backLayer;
    public Group middleLayer;
    public Group frontLayer;
    public Group overLayer;

    /**
     * This is a field initializer, so it runs after the BaseGdxScreen constructor and uses the
     * viewport that constructor leaves behind.
     */
    public Stage overlayStage = new Stage(viewport);
    public IScreenProxy game;

    public HomeScreen(IScreenProxy game) {

        // overlayStage is added first, so it sees every input event before stage does and can
        // consume it before the main stage receives it.
        InputMultiplexer is = new InputMultiplexer();
        is.addProcessor(overlayStage);
        is.addProcessor(stage);
        Gdx.input.setInputProcessor(is);

        this.game = game;
        init();
    }

    public void init() {
        initLayers();
        initElements();
    }

    /**
     * Each layer is centred on Config.CENTER, so a child placed at (0, 0) with Align.center lands
     * in the middle of the screen. The order of the addActor calls sets the draw order, back first
     * and over last.
     */
    public void initLayers() {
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

    public void initElements() {
        GroupBackground groupBackground = new GroupBackground();
        groupBackground.setPosition(0, 0, Align.center);
        backLayer.addActor(groupBackground);

        // No alignment is given, so the effect's origin, not its centre, sits at the layer's
        // middle.
        ActorParticleEffect particleEffect = new ActorParticleEffect(Assets.flickerEffect, true);
        particleEffect.setPosition(0, 0);
        backLayer.addActor(particleEffect);

        GroupBauCuaLogo groupBauCuaLogo = new GroupBauCuaLogo();
        groupBauCuaLogo.setPosition(0, 0, Align.center);
        frontLayer.addActor(groupBauCuaLogo);

        GroupButtonPlay groupButtonPlay = new GroupButtonPlay();
        groupButtonPlay.setPosition(0, 0, Align.center);
        frontLayer.addActor(groupButtonPlay);

        GroupButtonBottom groupButtonBottom = new GroupButtonBottom(this);
        groupButtonBottom.setPosition(0, 0, Align.center);
        frontLayer.addActor(groupButtonBottom);


        // These come after the buttons, so both panels draw above them within frontLayer. The
        // callbacks below call show() on them and throw a NullPointerException if they are called
        // before this point.
        initGroupSettings();
        initGroupMoreGame();
    }

    public void initGroupSettings() {
        groupSettings = new GroupSettings(this);
        frontLayer.addActor(groupSettings);
    }

    @Override
    public void fireGroupSettingsClick() {
        groupSettings.show();
    }

    @Override
    public void fireGroupMoreGame() {
        groupMoreGame.show();
    }

    public void initGroupMoreGame() {
        groupMoreGame = new GroupMoreGame(this);
        frontLayer.addActor(groupMoreGame);
    }

    @Override
    public void dispose() {
        super.dispose();
        overlayStage.dispose();
    }
}
