/*
 * Base modal dialog: a dimming full-screen backdrop plus a container holding the background image,
 * a title label and a scaled exit button whose click calls hide. Construction builds the parts and
 * leaves the dialog invisible; show makes it visible and touchable and fades the backdrop and
 * container in over 0.3 seconds. hide blocks touches at once, fades both out, and after the
 * 0.3-second move runs callbackOnHided and turns the group invisible. Subclasses add their content
 * after the super constructor returns, because container and dialog exist only once init has run.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Util;

public class GroupDialog extends Group {
    public Group container;
    Texture textureBackgroundDialog = Assets.dialog;
    public GroupBtnBack btnClose;
    public Group btnExit;

    public Image dialog;
    /**
     * Fixed 620 by 840 layout size used to place the title and subclass content; it is not read
     * from the texture, while the exit button uses the image's own width.
     */
    public Vector2 SIZE = new Vector2(620, 840);
    /**
     * Run at the end of every hide, so it must not be null; init gives it a no-op.
     */
    public Runnable callbackOnHided;
    public Label labelTitle;
    public ActorBackgroundOpacity backgroundOpacity;
    public Image imgBgTitle;

    public GroupDialog() {
        init();
    }

    public GroupDialog(Texture textureBackgroundDialog) {
        this.textureBackgroundDialog = textureBackgroundDialog;
        init();
    }

    public void init() {

        backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.8f));
        backgroundOpacity.setPosition(0, 0, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(0, 0, Align.center);
        addActor(container);

        dialog = GUI.createImage(textureBackgroundDialog);
        dialog.setPosition(0, 0, Align.center);
        container.addActor(dialog);

        labelTitle = GUI.createLabel(Assets.font, Util.locale.get("back"), Config.COLOR_YELLOW, 0.55f);
        labelTitle.setPosition(0, SIZE.y / 2 + Config.BTN_ICON_SIZE.y / 2 - 75, Align.center);
        container.addActor(labelTitle);

        btnExit = new GroupBtnExit();
        btnExit.setScale(0.7f);
        // Scaled to 0.7 and centered 20 units in from the image's right edge, at y 400.
        btnExit.setPosition(dialog.getWidth()/ 2 - 20, 400, Align.center);
        container.addActor(btnExit);
        btnExit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });

        callbackOnHided = new Runnable() {
            @Override
            public void run() {

            }
        };

        setVisible(false);
    }

    public void show() {
        setVisible(true);
        setTouchable(Touchable.enabled);
        backgroundOpacity.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        container.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        container.addAction(Actions.moveToAligned(0, 0, Align.center, 0.3f, Interpolation.fastSlow));
    }

    public void hide() {
        // Touches are cut before the fade so taps during the 0.3 seconds cannot trigger buttons
        // again.
        setTouchable(Touchable.disabled);
        backgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        container.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        container.addAction(Actions.sequence(
                Actions.moveToAligned(0, 0, Align.center, 0.3f, Interpolation.fastSlow),
                new RunnableAction(){
                    @Override
                    public void run() {
                        callbackOnHided.run();
                        setVisible(false);
                    }
                }
                ));
    }



}
