/*
 * Abstract yes/no dialog on the short dialog texture with a message, a No button on the left and a
 * Yes button with a video icon on the right. The constructor order matters: super builds the base
 * frame, initInstance detaches any previously built dialog, the strings are stored, then the title
 * is hidden and the labels and buttons are built from those strings. Each button runs its subclass
 * handler and then hides the dialog.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;

public abstract class GroupDialogAskToGetFunctional extends GroupDialog {
    /**
     * Last dialog built; static, so one reference is shared by every subclass.
     */
    static GroupDialogAskToGetFunctional instance;
    public Runnable onGotRewardComplete;
    String message;
    String mYes;
    String mNo;

    public GroupDialogAskToGetFunctional(String message, String mYes, String mNo) {

        super(Assets.dialogShort);

        initInstance();

        this.message = message;
        this.mYes = mYes;
        this.mNo = mNo;

        initOverride();
        initButtons();
    }

    void initInstance() {
        // Removing the earlier dialog from its parent keeps only the newest attached.
        if (instance != null)
            instance.remove();

        instance = this;
    }

    void initOverride() {
        labelTitle.setVisible(false);
        onGotRewardComplete = new Runnable() {
            @Override
            public void run() {
            }
        };
    }

    void initButtons() {
        Label labelMessage = GUI.createLabel(Assets.font, message, Config.COLOR_YELLOW, 0.5f);
        labelMessage.setPosition(0, 20, Align.center);
        // The message and both buttons are children of this group rather than container, so the
        // container's fade and slide in show and hide do not move them.
        addActor(labelMessage);

        initBtnNo();
        initBtnYes();

        // Uses default bottom-left alignment, placing the exit button's origin 25 units inside the
        // top-right corner of the centered image.
        btnExit.setPosition(dialog.getWidth() / 2 - 25, dialog.getHeight() / 2 - 25);

    }

    void initBtnYes() {
        Group btnYes = new Group();
        btnYes.setPosition(0, 0, Align.center);
        addActor(btnYes);

        Image imgBgBtn = GUI.createImage(Assets.common.findRegion("btnYes"));
        imgBgBtn.setPosition(100, -dialog.getHeight() / 2 + 20, Align.bottom);
        btnYes.addActor(imgBgBtn);

        Label labelYes = GUI.createLabel(Assets.font, mYes, Config.COLOR_YELLOW, .5f);
        labelYes.setPosition(100, -dialog.getHeight() / 2 + 15, Align.bottom);
        btnYes.addActor(labelYes);

        Image imgYoutube = GUI.createImage(Assets.common.findRegion("btnVideo"));
        imgYoutube.setPosition(50, -dialog.getHeight() / 2 + imgBgBtn.getHeight() / 2 + 20, Align.bottom);
        btnYes.addActor(imgYoutube);

        Events.touch(btnYes, Actions.run(new Runnable() {
            @Override
            public void run() {
                handleOnYesClick();
                hide();
            }
        }));
    }

    /**
     * Package-private and abstract, so implementing subclasses must live in this package.
     */
    abstract void handleOnYesClick();

    void initBtnNo() {
        Group btnNo = new Group();
        btnNo.setPosition(0, 0, Align.center);
        addActor(btnNo);

        Image imgBgBtn = GUI.createImage(Assets.common.findRegion("btnNo"));
        imgBgBtn.setPosition(-100, -dialog.getHeight() / 2 + 20, Align.bottom);
        btnNo.addActor(imgBgBtn);

        Label labelNo = GUI.createLabel(Assets.font, mNo, Config.COLOR_GREY_b5, .5f);
        labelNo.setPosition(-100, -dialog.getHeight() / 2 + 15, Align.bottom);
        btnNo.addActor(labelNo);

        Events.touch(btnNo, Actions.run(new Runnable() {
            @Override
            public void run() {
                handleOnNoClick();
                hide();
            }
        }));
    }

    abstract void handleOnNoClick();

}
