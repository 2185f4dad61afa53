/*
 * Dialog asking the player to watch a video for a reward, either a redistribute or an undo. The
 * base GroupDialog constructor builds the frame first, then initContent adds the message label and
 * the video button. setTypeAndCallback picks the localized message and the runnable the button
 * runs, so it belongs before showing. Pressing the button logs an analytics event for the type,
 * runs the callback and hides the dialog; once hidden, the game's pause flag is cleared.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupConfirmViewRewardAds extends GroupDialog {
    public Group btnViewVideo;
    public Label labelContent;

    public static Integer TYPE_REDISTRIBUTE = 0;
    public static Integer TYPE_UNDO = 1;

    public String content = "";
    public Integer rewardType = TYPE_REDISTRIBUTE;

    /**
     * No-op default, so a press before setTypeAndCallback only logs the event and hides.
     */
    public Runnable callback = new Runnable() {
        @Override
        public void run() {
        }
    };

    public GroupConfirmViewRewardAds() {
        initContent();
    }

    public void initContent() {
        labelContent = GUI.createLabel(Assets.font, content, 0.5f);
        container.addActor(labelContent);

        btnViewVideo = GUI.createButton(Assets.common.findRegion("btnBlue"),
                Util.locale.get("viewVideo"),
                Config.BTN_SIZE.x,
                Config.BTN_SIZE.y,
                Assets.font,
                0.4f);
        // With SIZE.y of 840, the button's center sits 460 plus half a button height below the
        // dialog's center.
        btnViewVideo.setPosition(0, -SIZE.y / 2 - Config.BTN_SIZE.y / 2 - 40, Align.center);
        container.addActor(btnViewVideo);

        Image imgIcon = GUI.createImage(Assets.common.findRegion("btnVideo"));
        imgIcon.setPosition(90, -SIZE.y / 2 - Config.BTN_SIZE.y / 2, Align.center);
        container.addActor(imgIcon);


        Events.touch(btnViewVideo, new RunnableAction() {
            @Override
            public void run() {
                // rewardType holds an autoboxed Integer and == compares references; it matches
                // these constants because boxing 0 and 1 returns the cached Integer instances.
                if (rewardType == TYPE_REDISTRIBUTE) {
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_shuffle_viewed");
                } else if (rewardType == TYPE_UNDO) {
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("btn_undo_viewed");
                }
                callback.run();
                hide();
            }
        });

        callbackOnHided = new Runnable() {
            @Override
            public void run() {
                PlayingData.isPause = false;
            }
        };

    }

    public void setTypeAndCallback(int type, Runnable callback) {
        if (type == TYPE_REDISTRIBUTE) {
            this.content = Util.getTextLocale("adsRedistribute");
        } else {
            this.content = Util.getTextLocale("adsUndo");
        }
        this.rewardType = type;
        this.labelContent.setText(content);
        this.callback = callback;
    }

}
