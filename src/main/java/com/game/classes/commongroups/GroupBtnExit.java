/*
 * Exit button: one btnExit image centered on the group's origin, so the group's position is the
 * image's center.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;

public class GroupBtnExit extends Group {
    /**
     * Computed once when the class loads, unlike the back and setting buttons, whose constructors
     * recompute their copy.
     */
    public static float xOnRight = Config.WIDTH / 2 - 55;

    public GroupBtnExit() {
        init();
    }

    public void init() {
        Image btnExit = GUI.createImage(Assets.common.findRegion("btnExit"));
        btnExit.setPosition(0,0, Align.center);
        addActor(btnExit);
    }

}
