/*
 * Builds the two stacked play buttons on the home screen. Each is a sub-group holding a background
 * image and a localized yellow label. A tap on the top (orange) button starts the playing screen,
 * and a tap on the lower (green) one starts the emulator mode, both through the game singleton.
 * Both sub-groups share the same anchor, position, which initPosition must set first.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Baucua;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;
import core.classes.Util;

public class GroupButtonPlay extends Group {

    Vector2 position;

    public GroupButtonPlay() {
        init();
    }

    public void init() {
        initPosition();
        initElements();
    }

    public void initPosition() {
        // Shared vertical anchor for both button groups, 150 units below the screen centre.
        position = new Vector2(0, -150);
    }

    public void initElements() {
        initGroupBtnPlayWithTable();
        initGroupBtnPlayClassic();
    }

    public void initGroupBtnPlayWithTable() {
        Group groupBtnPlayWithTable = new Group();
        // The new group has no size, so aligning its centre simply puts its origin at (0,
        // position.y).
        groupBtnPlayWithTable.setPosition(0, position.y, Align.center);
        this.addActor(groupBtnPlayWithTable);

        Image btnHomeOrange = GUI.createImage(Assets.home.findRegion("btnHomeOrange"));
        btnHomeOrange.setPosition(0, 0, Align.center);
        // The orange button is centred on its group's origin, and its label sits 5 units higher to
        // suit the artwork.
        groupBtnPlayWithTable.addActor(btnHomeOrange);

        Label lbWithTable = GUI.createLabel(Assets.font, Util.getTextLocale("playWithTable"), Config.COLOR_YELLOW, 0.7f);
        lbWithTable.setPosition(0, 5, Align.center);
        groupBtnPlayWithTable.addActor(lbWithTable);

        Events.touch(groupBtnPlayWithTable, new RunnableAction() {
            @Override
            public void run() {
                Baucua.getInstance().goPlaying();
            }
        });
    }

    public void initGroupBtnPlayClassic() {
        Group groupBtnPlayClassic = new Group();
        // This group gets the same origin as the orange one; its children are shifted down
        // instead, so it draws directly beneath.
        groupBtnPlayClassic.setPosition(0, position.y, Align.center);
        this.addActor(groupBtnPlayClassic);

        Image btnHomeGreen = GUI.createImage(Assets.home.findRegion("btnHomeGreen"));
        // Drops the green button one image height plus 20 units below the anchor; with a
        // 100-unit-tall image its centre is at y = -120 in the group.
        btnHomeGreen.setPosition(0, -btnHomeGreen.getHeight() - 20, Align.center);
        groupBtnPlayClassic.addActor(btnHomeGreen);

        Label lbClassic = GUI.createLabel(Assets.font, Util.getTextLocale("playClassic"), Config.COLOR_YELLOW, 0.7f);
        // Five units less offset than the image, so the label sits 5 units above the button's
        // centre, matching the orange button.
        lbClassic.setPosition(0, -btnHomeGreen.getHeight() - 15, Align.center);
        groupBtnPlayClassic.addActor(lbClassic);

        Events.touch(groupBtnPlayClassic, new RunnableAction() {
            @Override
            public void run() {
                Baucua.getInstance().goPlayingEmulator();
            }
        });
    }
}
