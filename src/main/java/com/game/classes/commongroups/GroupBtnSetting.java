/*
 * Settings button: padRight centered on the group origin, with the btnSetting image added
 * afterward so it draws over the pad.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;

public class GroupBtnSetting extends Group {

    /**
     * Shared value, half of Config.WIDTH minus 55, reset by each constructor call before init
     * builds the images.
     */
    public static float xOnRight = Config.WIDTH / 2 - 55;

    public GroupBtnSetting() {
        xOnRight = Config.WIDTH / 2 - 55;
        init();
    }

    public void init(){
        Image padRight = GUI.createImage(Assets.common.findRegion("padRight"));
        padRight.setPosition(0, 0,Align.center);
        Image btnSetting = GUI.createImage(Assets.common.findRegion("btnSetting"));
        addActor(padRight);
        addActor(btnSetting);
    }

}
