/*
 * Builds the home backdrop as a single group: a full-screen image picked by the player's equipped
 * background, then two decorative images pinned to opposite corners that rock back and forth
 * forever. Everything is built once from the constructor, so a background changed later appears
 * only in a new instance.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;

public class GroupBackground extends Group {
    public GroupBackground() {
        init();
    }

    public void init() {
        initElements();
    }

    public void initElements() {
        Image imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        // Ten units larger than the screen and centred on the origin, so it overhangs each edge by
        // 5 units.
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        imgBackground.setPosition(0, 0, Align.center);
        this.addActor(imgBackground);

        Image imgMai = GUI.createImage(Assets.home.findRegion("homeMai"));
        imgMai.setPosition(-Config.CENTER.x, Config.CENTER.y, Align.topLeft);
        this.addActor(imgMai);

        Image imgMai2 = GUI.createImage(Assets.home.findRegion("homeMai2"));
        imgMai2.setPosition(Config.CENTER.x, -Config.CENTER.y, Align.bottomRight);
        this.addActor(imgMai2);

        // With the origin at the pinned corner, the image swings about that corner: 15 degrees
        // over 10 s and back, a 20 s cycle, while imgMai2 below repeats every 6 s.
        imgMai.setOrigin(Align.topLeft);
        imgMai.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(15, 10), Actions.rotateBy(-15, 10))));

        imgMai2.setOrigin(Align.bottomRight);
        imgMai2.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(15, 3), Actions.rotateBy(-15, 3))));
    }
}
