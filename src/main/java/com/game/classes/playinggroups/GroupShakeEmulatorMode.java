/*
 * Draws a plate with three cube images and can animate a bowl covering it while the whole group
 * shakes. Setup places the plate at (0, 190) with the default faces. shake slides the bowl in from
 * the left edge, then rocks the group sideways forever and plays the shake sound on each cycle.
 * updateCubeFromResult rebuilds the plate with the given faces and slides the bowl off to the
 * right.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupShakeEmulatorMode extends Group {
    Vector2 position;
    //Elements
    Image imgDia, imgCube1, imgCube2, imgCube3, imgChen;
    //Default cube faces
    ArrayList<String> listCube = new ArrayList<String>(Arrays.asList("bau", "cua", "tom"));

    public GroupShakeEmulatorMode() {
        init();
    }


    //! Init
    public void init() {
        initPosition();
        initElements();

    }

    public void initPosition() {
        position = new Vector2(0, 190);
    }

    public void initElements() {
        initGroupShakeEmulatorMode(listCube);

    }

    /**
     * Needs at least three entries; only the first three are used, one per cube.
     */
    public void initGroupShakeEmulatorMode(ArrayList<String> listCubeFrame) {
        System.out.println(listCubeFrame);
        //Dia
        imgDia = GUI.createImage(Assets.home.findRegion("logoDia"));
        imgDia.setPosition(position.x, position.y, Align.center);
        addActor(imgDia);
        //Cube1
        imgCube1 = GUI.createImage(Assets.home.findRegion(listCubeFrame.get(0) + "Cube"));
        imgCube1.setPosition(position.x, position.y + 70, Align.center);
        imgCube1.rotateBy(20);
        // scaleBy subtracts 0.35 from the current scale, so a fresh image at scale 1 ends at 0.65.
        imgCube1.scaleBy(-0.35f);
        addActor(imgCube1);
        //Cube2
        imgCube2 = GUI.createImage(Assets.home.findRegion(listCubeFrame.get(1) + "Cube"));
        imgCube2.setPosition(position.x + 70, position.y - 30, Align.center);
        imgCube2.scaleBy(-0.35f);
        addActor(imgCube2);
        //Cube3
        imgCube3 = GUI.createImage(Assets.home.findRegion(listCubeFrame.get(2) + "Cube"));
        imgCube3.setPosition(position.x - 60, position.y - 50, Align.center);
        imgCube3.scaleBy(-0.35f);
        addActor(imgCube3);
        //Chen
        imgChen = GUI.createImage(Assets.playing.findRegion("chen"));
        addActor(imgChen);
        imgChen.setVisible(false);
        Util.addEffectRunParallax(imgCube1, imgCube2, imgCube3);
    }

    public void shake() {
        // Starts centred on the left screen edge and moves right by CENTER.x over 0.7 s, ending
        // centred over the plate at x 0.
        imgChen.setPosition(-Config.CENTER.x, position.y, Align.center);
        imgChen.setVisible(true);
        imgChen.addAction(Actions.sequence(Actions.moveBy(Config.CENTER.x, 0, 0.7f, Interpolation.fastSlow)));
        System.out.println(Config.CENTER.x);
        // Once the bowl arrives, the group steps 10 right, then forever swings 20 left and 20
        // right at 0.25 s each. It therefore rocks between +10 and -10 of its start, and the sound
        // plays at the start of each half-second cycle.
        addAction(Actions.sequence(Actions.delay(0.7f), Actions.moveBy(10, 0, 0.25f), Actions.forever(
                Actions.parallel(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Events.playSound(Assets.shakePlateSound);
                    }
                }), Actions.sequence(Actions.moveBy(-20, 0, 0.25f), Actions.moveBy(20, 0, 0.25f)))

        )));
    }
    public void updateCubeFromResult(ArrayList<String> result){
        // Removes every child, the bowl included, so the rebuild creates fresh images. Actions
        // already running on the group itself are not touched.
        clearChildren();
        initGroupShakeEmulatorMode(result);
        imgChen.setPosition(position.x, position.y, Align.center);
        imgChen.setVisible(true);
        // The bowl starts centred over the plate and moves right by CENTER.x plus half its width
        // in 1.4 s, speeding up sharply. Its left edge ends CENTER.x right of the group's origin,
        // which is the right screen edge when the group sits at the screen centre.
        imgChen.addAction(Actions.sequence(Actions.moveBy(Config.CENTER.x+imgChen.getWidth()/2, 0, 1.4f, Interpolation.exp5In)));
    }

}
