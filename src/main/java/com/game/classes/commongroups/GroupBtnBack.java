/*
 * Back button made of two stacked images: padRight centered on the group origin, with btnBack
 * added after it so it draws on top.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;

public class GroupBtnBack extends Group {
    /**
     * Shared x value, half of Config.WIDTH minus 55, recomputed by every constructor call; it is
     * static, so all instances and callers read one value.
     */
    public static float xOnRight = Config.WIDTH / 2 - 55;

    public GroupBtnBack() {
        xOnRight = Config.WIDTH / 2 - 55;
        init();
    }

    public void init(){
        Image padRight = GUI.createImage(Assets.common.findRegion("padRight"));
        padRight.setPosition(0, 0,Align.center);
        Image btnBack = GUI.createImage(Assets.common.findRegion("btnBack"));
        addActor(padRight);
        addActor(btnBack);
    }
}
