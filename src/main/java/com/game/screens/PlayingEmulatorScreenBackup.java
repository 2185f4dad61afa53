/*
 * Builds and runs a practice-mode betting screen where the player shakes and opens a dice emulator
 * by hand, with no money settled. The constructor sets up input routing and then builds the
 * layers, the background and the widgets, in that order. Two flags, isShakeBtnActive and
 * isOpenBtnActive, make the Shake and Open buttons alternate, each re-enabling the other after a
 * delay. Result callbacks read the shared PlayingData.listSelectedAnimalName to update the table,
 * the result display and the emulator cubes.
 */
package com.game.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.IScreenLayerManager;
import com.game.classes.playinggroups.GroupBetMoneyManager;
import com.game.classes.playinggroups.GroupEmulatorShowResult;
import com.game.classes.playinggroups.GroupMoneyToBet;
import com.game.classes.playinggroups.GroupNavigatorButtons;
import com.game.classes.playinggroups.GroupSettings;
import com.game.classes.playinggroups.GroupShakeEmulatorMode;
import com.game.classes.playinggroups.GroupShowResultBauCua;
import com.game.classes.playinggroups.GroupTableToBet;
import com.game.classes.playinggroups.GroupUserMoney;
import com.game.classes.playinggroups.IEventsGroupChenBauCua;
import com.game.classes.playinggroups.IEventsGroupMoneyToBet;
import com.game.classes.playinggroups.IEventsGroupNavigatorButtons;
import com.game.classes.playinggroups.IEventsGroupTableToBet;
import com.game.classes.playinggroups.archived.GroupBackToMenu;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class PlayingEmulatorScreenBackup extends BaseGdxScreen implements IScreenLayerManager, IEventsGroupMoneyToBet, IEventsGroupChenBauCua, IEventsGroupTableToBet, IEventsGroupNavigatorButtons  {

    GroupShakeEmulatorMode groupShakeEmulatorMode;
    GroupEmulatorShowResult groupEmulatorShowResult;

    GroupMoneyToBet groupMoneyToBet;
    GroupTableToBet groupTableToBet;

    GroupBetMoneyManager groupBetMoneyManager;
    GroupShowResultBauCua groupShowResultBauCua;

    public GroupBackToMenu groupBackToMenu;
    GroupUserMoney groupUserMoney;

    public Stage overlayStage;
    public IScreenProxy game;

    public Image imgBackground;

    public Group backLayer;
    public Group middleLayer;
    public Group frontLayer;
    public Group overLayer;
    public Group btnShake,btnOpen;
    public GroupSettings groupSettings;
    /**
     * The two button flags start as shake-on and open-off, and each touch handler checks its flag.
     * So a touch on a greyed-out button does nothing until its delayed re-enable has run.
     */
    public Boolean isViewRewardAds = false,isShakeBtnActive = true,isOpenBtnActive=false;
    public Integer gameCounter = 0,overBetItemCountToShowDialog =3,overBetItemCount=0;


    public PlayingEmulatorScreenBackup(IScreenProxy game) {
        // The viewport is inherited from BaseGdxScreen, so the overlay stage shares the main
        // stage's scaling.
        overlayStage = new Stage(viewport);

        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        // InputMultiplexer tries processors in the order they were added and stops at the first
        // one that handles an event, so the overlay stage gets touches before the main stage.
        inputMultiplexer.addProcessor(overlayStage);
        inputMultiplexer.addProcessor(stage);

        Gdx.input.setInputProcessor(inputMultiplexer);

        this.game = game;

        init();

    }

    /**
     * Instance initializers run before the constructor body, so this is computed from the map size
     * at construction time. With 6 entries it equals 6 times the per-item delay plus one move
     * time.
     */
    float moneyItemWaitingTime = PlayingData.mapMoneyItemToBet.size() * Config.REFUND_MONEY_ITEM_TO_PLAYER_MOVE_DELTA_TIME_DELAY + Config.REFUND_MONEY_ITEM_TO_PLAYER_MOVE_TIME;

    public void init(){
        // The layers must exist first, because the background and the elements are added into
        // them.
        initLayers();
        initBackground();
        initElements();
    }

    public void initBackground(){
        imgBackground = GUI.createImage(BackgroundData.backgrounds.get( GameData.getInstance().userItemsData.backgroundEquipped ));
        // The image is 10 px larger than the screen and centred on backLayer's origin, so it
        // overhangs each edge by 5 px and leaves no gap at the borders.
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(0,0,Align.center);
        backLayer.addActor(imgBackground);
    }

    public void initLayers(){

        backLayer = new Group();
        // Each layer's origin sits at the screen centre, so children placed at (0,0) with
        // Align.center appear centred. The order of the addActor calls sets the drawing order from
        // back to over.
        backLayer.setPosition(Config.CENTER.x,Config.CENTER.y,Align.center);
        stage.addActor(backLayer);

        middleLayer = new Group();
        middleLayer.setPosition(Config.CENTER.x,Config.CENTER.y,Align.center);
        stage.addActor(middleLayer);

        frontLayer = new Group();
        frontLayer.setPosition(Config.CENTER.x,Config.CENTER.y,Align.center);
        stage.addActor(frontLayer);

        overLayer = new Group();
        overLayer.setPosition(Config.CENTER.x,Config.CENTER.y,Align.center);
        stage.addActor(overLayer);


    }

    public void initElements(){
        ActorParticleEffect actorParticleEffect = new ActorParticleEffect(Assets.flickerEffect,true);
        actorParticleEffect.setPosition(0,0);
        // The effect is added after the background, so it draws on top of it.
        backLayer.addActor(actorParticleEffect);

        groupTableToBet = new GroupTableToBet(this,false);
        groupTableToBet.setPosition(0,0,Align.center);
        frontLayer.addActor(groupTableToBet);

        groupBetMoneyManager = new GroupBetMoneyManager();
        groupBetMoneyManager.setPosition(0, -30, Align.center);

        frontLayer.addActor(groupBetMoneyManager);

        //shake mode
        groupEmulatorShowResult = new GroupEmulatorShowResult(this);
        // This group is built here but is only added to frontLayer when Open is pressed.
        groupShakeEmulatorMode = new GroupShakeEmulatorMode();
        // scaleBy adds to the current scale, so a default scale of 1 becomes 1.4.
        groupShakeEmulatorMode.scaleBy(0.4f);

        frontLayer.addActor(groupShakeEmulatorMode);

        groupShowResultBauCua = new GroupShowResultBauCua();
        groupShowResultBauCua.setTouchable(Touchable.disabled);
        frontLayer.addActor(groupShowResultBauCua);


        GroupNavigatorButtons groupNavigatorButtons = new GroupNavigatorButtons(this);
        groupNavigatorButtons.setPosition(0,0,Align.center);
        frontLayer.addActor(groupNavigatorButtons);



        Image imgBadgeBottom = GUI.createImage(Assets.playing.findRegion("badgeBottom"));

        // With the layer centred, a y of -CENTER.y is the bottom edge of the screen, and
        // Align.bottom rests the badge on it.
        imgBadgeBottom.setPosition(0,-Config.CENTER.y,Align.bottom);

        frontLayer.addActor(imgBadgeBottom);




        btnShake = new Group();
        Image imgBtnShakeBackground = GUI.createImage(Assets.playing.findRegion("btnSmallOrange"));

        Label lblShakeBtn = GUI.createLabel(Assets.font,Util.getTextLocale("shake"), Config.COLOR_YELLOW,0.5f);


        // Both buttons are offset by half the shake background's width plus 20 px on either side
        // of centre, 70 px above the bottom edge. This makes them symmetric only while the two
        // backgrounds are the same width.
        btnShake.setPosition(0 - imgBtnShakeBackground.getWidth()/2 - 20,-Config.CENTER.y + 70,Align.center);

        btnShake.addActor(imgBtnShakeBackground);
        btnShake.addActor(lblShakeBtn);
        frontLayer.addActor(btnShake);


        btnOpen = new Group();
        Image imgBtnOpenBackground = GUI.createImage(Assets.playing.findRegion("btnSmallGreen"));

        Label lblOepnBtn = GUI.createLabel(Assets.font,Util.getTextLocale("open"), Config.COLOR_YELLOW,0.5f);


        btnOpen.setPosition(0 + imgBtnShakeBackground.getWidth()/2 + 20,-Config.CENTER.y + 70,Align.center);
        btnOpen.addActor(imgBtnOpenBackground);
        btnOpen.addActor(lblOepnBtn);



        frontLayer.addActor(btnOpen);

        // The Open button starts disabled to match isOpenBtnActive being false.
        Util.disableButton(btnOpen,lblOepnBtn,imgBtnOpenBackground);


        Events.touchWithoutAnimation(btnShake, new RunnableAction() {
            @Override
            public void run() {
                if(isShakeBtnActive){
                    // The previous round's result and table highlights are cleared before the new
                    // shake starts.
                    groupShowResultBauCua.clearChildren();
                    groupTableToBet.resetResult();
                    groupShakeEmulatorMode.shake();

                    Util.disableButton(btnShake,lblShakeBtn,imgBtnShakeBackground);
                    isShakeBtnActive = false;

                    // The re-enable runs as an action on btnOpen, so Open becomes usable 0.7 s
                    // after shaking.
                    btnOpen.addAction(Actions.sequence(Actions.delay(0.7f),Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Util.enableButton(btnOpen,lblOepnBtn,imgBtnOpenBackground);
                            isOpenBtnActive = true;
                        }
                    })));
                }

            }
        });


        Events.touchWithoutAnimation(btnOpen, new RunnableAction() {
            @Override
            public void run() {
                if(isOpenBtnActive){
                    // Clearing the emulator's actions stops any shake animation that is still
                    // running before the result is shown.
                    groupShakeEmulatorMode.clearActions();
                    groupEmulatorShowResult.showResult();
                    groupEmulatorShowResult.setPosition(0,180,Align.center);
                    // addActor detaches the actor from any earlier parent, so repeated opens
                    // re-add the same group on top of frontLayer rather than duplicating it.
                    frontLayer.addActor(groupEmulatorShowResult);
                    Util.disableButton(btnOpen,lblOepnBtn,imgBtnOpenBackground);
                    isOpenBtnActive = false;
                    // Shake is re-enabled 1.5 s after opening, which gives the result time to be
                    // seen before the next round.
                    btnShake.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Util.enableButton(btnShake,lblShakeBtn,imgBtnShakeBackground);
                            isShakeBtnActive = true;
                        }
                    })));
                }


            }
        });


        // Settings is added last so it draws above every other front-layer element.
        initGroupSettings();

    }

    public void initGroupSettings(){
        // GroupSettings keeps the screen it is given but never reads it, and takes no backup screen.
        groupSettings = new GroupSettings((PlayingEmulatorScreen) null);
        frontLayer.addActor(groupSettings);
    }

    @Override
    public void fireGroupChenBauCuaResetToNewGame() {

    }

    @Override
    public void fireGroupChenBauCuaShowResult() {

        // The table highlights the result at once, while the result display waits for the sound
        // and the 0.7 s delay below.
        groupTableToBet.showResult(PlayingData.listSelectedAnimalName);

        groupShowResultBauCua.addAction(
                sequence(
                        run(new Runnable() {
                            @Override
                            public void run() {
                                Events.playSound(Assets.openPlateSound);
                            }
                        }),
                        delay(0.7f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                groupShowResultBauCua.showResult(PlayingData.listSelectedAnimalName);
                            }
                        })
                )
        );

        // The emulator cubes are updated immediately with the same static list, so they do not
        // wait for the delayed display.
        groupShakeEmulatorMode.updateCubeFromResult(PlayingData.listSelectedAnimalName);
    }

    @Override
    public void fireGroupTableToBetOnSelectTableItem(String animalName,Vector2 position) {

    }

    @Override
    public void fireGroupMoneyToBetOnChangeSelectedMoney(float money ) {
        // The amount is stored in static PlayingData rather than in a field, so other components
        // can read it.
        PlayingData.currentSelectedBetMoney = money;
    }

    @Override
    public void fireGroupNavigatorButtonsOnSettingsClick() {
        // The pause flag is set before the panel opens, so anything that checks
        // PlayingData.isPause stops while settings are showing.
        PlayingData.isPause = true;
        groupSettings.show();
    }



    @Override
    public Group getFrontLayer() {
        return frontLayer;
    }

    @Override
    public Group getOverlayLayer() {
        return overLayer;
    }

    @Override
    public Group getBackLayer() {
        return backLayer;
    }

    @Override
    public void dispose() {
        super.dispose();
        // overlayStage is created by this screen rather than by the base class, so it has to be
        // disposed here as well.
        overlayStage.dispose();
    }
}
