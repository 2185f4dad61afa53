/*
 * Assembles the animated home logo around the point (0, 200): three stacked layers, two of them
 * spinning in opposite directions, with three cube images placed over them. The cubes are handed
 * to a shared parallax effect. Actors are added back to front, so later ones draw on top.
 */
package com.game.classes.homegroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GUI;
import core.classes.Util;

public class GroupBauCuaLogo extends Group {
    public GroupBauCuaLogo() {
        init();
    }

    public void init() {
        initElements();
    }

    public void initElements() {
        Vector2 position = new Vector2(0, 200);

        Image logoParticle = GUI.createImage(Assets.home.findRegion("logoParticle"));
        logoParticle.setPosition(position.x, position.y, Align.center);
        this.addActor(logoParticle);

        Image logoRongxoay = GUI.createImage(Assets.home.findRegion("logoRongxoay"));
        logoRongxoay.setPosition(position.x, position.y, Align.center);
        this.addActor(logoRongxoay);

        Image logoDia = GUI.createImage(Assets.home.findRegion("logoDia"));
        logoDia.setPosition(position.x, position.y, Align.center);
        this.addActor(logoDia);

        // This cube sits 80 units above the logo centre and is tilted 20 degrees; scaleBy(-0.25f)
        // takes each cube from the default scale 1 to 0.75.
        Image imgBau = GUI.createImage(Assets.home.findRegion("bauCube"));
        imgBau.setPosition(position.x, position.y + 80, Align.center);
        imgBau.rotateBy(20);
        imgBau.scaleBy(-0.25f);
        this.addActor(imgBau);

        Image imgTom = GUI.createImage(Assets.home.findRegion("tomCube"));
        imgTom.setPosition(position.x + 90, position.y - 30, Align.center);
        imgTom.scaleBy(-0.25f);
        this.addActor(imgTom);

        Image imgCua = GUI.createImage(Assets.home.findRegion("cuaCube"));
        imgCua.setPosition(position.x - 60, position.y - 50, Align.center);
        imgCua.scaleBy(-0.25f);
        this.addActor(imgCua);

        // The parallel action lasts as long as its longest branch, so each forever cycle takes 5
        // s: a 90 degree counter-clockwise turn, while the 4 s scale pulse (1 to 0.85 and back,
        // twice) ends a second early and holds at 1.
        logoParticle.addAction(Actions.forever(Actions.parallel(Actions.rotateBy(-90, 5), Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 1), Actions.scaleTo(1, 1, 1), Actions.scaleTo(0.85f, 0.85f, 1), Actions.scaleTo(1, 1, 1)))));

        // It turns clockwise at the same 90 degrees per 5 s, against the particle layer.
        logoRongxoay.addAction(Actions.forever(Actions.rotateBy(90, 5)));

        Util.addEffectRunParallax(imgBau, imgCua, imgTom);
    }
}
