/*
 * Builds and animates the three-animal result display for one round. Each call to showResult
 * removes the previous round's actors and creates three groups. Each group holds a spinning
 * particle, a swaying animal image and a localized yellow name label. The three groups sit in a
 * row at Config.CENTER.y - 120. The first group pops in at once and the other two follow at 0.5s
 * and 1.1s, each with its own bell sound. Construction builds nothing, so showResult must be
 * called before anything appears.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;

public class GroupShowResultBauCua extends Group {

    /**
     * Holder groups for the three results; all three are rebuilt on every showResult call, so
     * references from an earlier round point to detached actors.
     */
    Group firstItemResult, secondItemResult, thirdItemResult;
    /**
     * Only entries 0, 1 and 2 are read; a list with fewer than three names throws
     * IndexOutOfBoundsException before any animation starts.
     */
    ArrayList<String> listSelectedAnimalName;

    public GroupShowResultBauCua() {
        init();
    }

    public void init(){
        initElements();
    }

    public void showResult(ArrayList<String> listSelectedAnimalName){
        this.listSelectedAnimalName = listSelectedAnimalName;
        // Removing the last round's groups here stops new results from stacking on old ones; their
        // forever actions are discarded with them.
        clearChildren();

        // init result 1
        firstItemResult = new Group();

        // The particle is added before the animal and the label, so it draws behind them.
        Image imgParticle1 =  GUI.createImage(Assets.playing.findRegion("particle"));
        imgParticle1.setPosition(0,0, Align.center);

        Image imgAnimal = GUI.createImage(Assets.playing.findRegion(listSelectedAnimalName.get(0)));
        imgAnimal.setPosition(0,0, Align.center);

        Label labelName = GUI.createLabel(Assets.font, Util.getTextLocale(listSelectedAnimalName.get(0)), Config.COLOR_YELLOW, 0.5f);
        // The label sits just under the animal: with an image 100 high, its center is at y = -50 -
        // 5 = -55.
        labelName.setPosition(0,-imgAnimal.getHeight()/2f - 5, Align.center);

        firstItemResult.addActor(imgParticle1);
        firstItemResult.addActor(imgAnimal);
        firstItemResult.addActor(labelName);

        // Offset left by the animal's width plus 50, so a 120-wide image puts the center at x =
        // -170; the third item mirrors this to the right and the second stays at 0.
        firstItemResult.setPosition(0 - imgAnimal.getWidth() - 50,Config.CENTER.y - 120, Align.center);
        this.addActor(firstItemResult);

        // init result 2
        secondItemResult = new Group();

        Image imgParticle2 =  GUI.createImage(Assets.playing.findRegion("particle"));
        imgParticle2.setPosition(0,0, Align.center);

        Image imgAnimal2 = GUI.createImage(Assets.playing.findRegion(listSelectedAnimalName.get(1)));
        imgAnimal2.setPosition(0,0, Align.center);

        Label labelName2 = GUI.createLabel(Assets.font, Util.getTextLocale(listSelectedAnimalName.get(1)), Config.COLOR_YELLOW, 0.5f);
        labelName2.setPosition(0,-imgAnimal2.getHeight()/2f - 5, Align.center);

        secondItemResult.addActor(imgParticle2);
        secondItemResult.addActor(imgAnimal2);
        secondItemResult.addActor(labelName2);

        secondItemResult.setPosition(0,Config.CENTER.y - 120, Align.center);
        this.addActor(secondItemResult);
        // Kept hidden until its delayed action turns it visible, so it cannot show early at full
        // size.
        secondItemResult.setVisible(false);

        // init result 3
        thirdItemResult =  new Group();

        Image imgParticle3 =  GUI.createImage(Assets.playing.findRegion("particle"));
        imgParticle3.setPosition(0,0, Align.center);

        Image imgAnimal3 = GUI.createImage(Assets.playing.findRegion(listSelectedAnimalName.get(2)));
        imgAnimal3.setPosition(0,0, Align.center);

        Label labelName3 = GUI.createLabel(Assets.font, Util.getTextLocale(listSelectedAnimalName.get(2)), Config.COLOR_YELLOW, 0.5f);
        labelName3.setPosition(0,-imgAnimal3.getHeight()/2f - 5, Align.center);

        thirdItemResult.addActor(imgParticle3);
        thirdItemResult.addActor(imgAnimal3);
        thirdItemResult.addActor(labelName3);

        thirdItemResult.setPosition(0 + imgAnimal3.getWidth() + 50 ,Config.CENTER.y - 120, Align.center);
        this.addActor(thirdItemResult);
        thirdItemResult.setVisible(false);

        // start animation
        Events.playSound(Assets.bellShowResult1Sound);

        // first item
        firstItemResult.addAction(Actions.sequence(
                Actions.scaleTo(0,0),
                Actions.scaleTo(1,1,0.3f, Interpolation.swingOut)
        ));

        // The first group has already been set to scale 0 and grows back to 1 over 0.3s with a
        // swingOut overshoot. Here the glow pulses to 90% and back over a 2s cycle while turning
        // 90 degrees every 2s, forever.
        imgParticle1.addAction(Actions.forever(Actions.parallel(
                Actions.sequence(
                        Actions.scaleTo(0.9f, 0.9f, 1f),
                        Actions.scaleTo(1f, 1f, 1f)
                ),
                Actions.rotateBy(90, 2f)
        )));
        // Sways +15 degrees then -15 back each 2s, so the rotation never drifts beyond 15 degrees.
        imgAnimal.addAction(Actions.forever(Actions.sequence(
                Actions.rotateBy(15,1.0f),
                Actions.rotateBy(-15,1.0f)
        )));

        // second item
        secondItemResult.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.scaleTo(0,0),
                Actions.visible(true),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the 0.5s delay, at the moment the item becomes visible and
                        // starts growing, so sound and pop-in are in step.
                        Events.playSound(Assets.bellShowResult2Sound);
                    }
                }),
                Actions.scaleTo(1,1,0.3f, Interpolation.swingOut)
        ));

        // Same endless pulse and spin as the first particle.
        imgParticle2.addAction(Actions.forever(Actions.parallel(
                Actions.sequence(
                        Actions.scaleTo(0.9f, 0.9f, 1f),
                        Actions.scaleTo(1f, 1f, 1f)
                ),
                Actions.rotateBy(90, 2f)
        )));
        // Same bounded sway as the first animal.
        imgAnimal2.addAction(Actions.forever(Actions.sequence(
                Actions.rotateBy(15,1.0f),
                Actions.rotateBy(-15,1.0f)
        )));

        // third item
        thirdItemResult.addAction(Actions.sequence(
                Actions.delay(1.1f),
                Actions.scaleTo(0,0),
                Actions.visible(true),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Fires after the 1.1s delay, so the third bell follows the second by
                        // 0.6s.
                        Events.playSound(Assets.bellShowResult3Sound);
                    }
                }),
                Actions.scaleTo(1,1,0.3f, Interpolation.swingOut)
        ));

        // Same endless pulse and spin as the first particle.
        imgParticle3.addAction(Actions.forever(Actions.parallel(
                Actions.sequence(
                        Actions.scaleTo(0.9f, 0.9f, 1f),
                        Actions.scaleTo(1f, 1f, 1f)
                ),
                Actions.rotateBy(90, 2f)
        )));
        // Same bounded sway as the first animal.
        imgAnimal3.addAction(Actions.forever(Actions.sequence(
                Actions.rotateBy(15,1.0f),
                Actions.rotateBy(-15,1.0f)
        )));
    }

    /**
     * Left empty because every element depends on the result names and is built in showResult.
     */
    public void initElements(){
    }
}
