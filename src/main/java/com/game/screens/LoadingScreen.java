/*
 * Shows a full-screen loading image and, about one second after construction, hands control
 * onward. The constructor records the start time and builds the image. Each update then checks the
 * elapsed time and, once it passes, runs the supplied Runnable or, when none was given, returns to
 * the home screen.
 */
package com.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

import java.util.Calendar;

public class LoadingScreen extends BaseGdxScreen {



    public LoadingScreen(IScreenProxy game){
        this.game = game;
        // Start time in epoch milliseconds; update measures the one-second wait from here.
        loadedTime = Calendar.getInstance().getTimeInMillis();
        init();
    }

    public LoadingScreen(IScreenProxy game, Runnable runnable){
        this(game);
        this.runnable = runnable;
    }

    @Override
    public void update(){
        super.update();

        // Once at least 1000 ms have passed, every update call queues another action on the
        // background, for as long as this screen keeps updating.
        if((Calendar.getInstance().getTimeInMillis()-loadedTime)>=1000){
            background.addAction(new RunnableAction(){
                @Override
                public void run() {
                    // A null runnable (the one-argument constructor) falls back to the home
                    // screen.
                    if(runnable!=null){
                        runnable.run();
                    }
                    else {
                        game.goHomeScreen();
                    }
                }
            });

        }
    }

    public Runnable runnable = null;
    public IScreenProxy game;
    public long loadedTime;

    Image background;
    Texture texture;

    public void init(){
        background = GUI.createImage(texture = new Texture(Gdx.files.internal("images/loading.jpg")),
                Config.WIDTH,Config.HEIGHT);
        // Rescales the image so its height matches Config.HEIGHT; the width follows from the
        // image's own proportions.
        Util.setActualSizeByHeight(background,Config.HEIGHT);
        background.setPosition(0,0);
        stage.addActor(background);
    }

    @Override
    public void dispose() {
        super.dispose();
        // The texture was created in init, so dispose relies on init having run, which both
        // constructors ensure.
        texture.dispose();
    }


}
