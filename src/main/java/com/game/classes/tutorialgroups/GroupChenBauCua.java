/*
 * Runs the round cycle of the tutorial's dice plate: a per-second countdown with pulsing number
 * labels and tick sounds, then a spin effect, then three animal cube images as the result, then a
 * 5-second hold before counting down again. act drives the timed states each frame while
 * PlayingData.isPause is false, and changeState runs each state's entry step, so a round starts
 * only when a caller first calls changeState(Config.STATE_COUNTDOWN). Entering the countdown and
 * showing the result each notify the IEventsGroupChenBauCua listener, and the result is written to
 * PlayingData.listSelectedAnimalName from the player's bets.
 */
package com.game.classes.tutorialgroups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;

import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupChenBauCua extends Group {
    public int state = Config.STATE_COUNTDOWN; // 0: countdown, 1: animate to show result, 2: show result

    Vector2 position;
    Image imgTiming;
    Group groupLabelCountDown;
    Label lblCountDown;
    Group groupLabelCountDown2;
    Label lblCountDown2;
    Group groupResult; // 3 images, to show result
    ActorParticleEffect actorBaucuaxoayEffect;

    /**
     * Seconds left in the current timed state; the countdown starts it at
     * Config.TIME_BAUCUA_COUNTDOWN_TUTORIAL and the result state starts it at 5.
     */
    int timerCountDown;
    /**
     * Adds up frame deltas and is reset to 0 each time it passes one second, so each state ticks
     * once per second.
     */
    float timerCounter;

    IEventsGroupChenBauCua events;

    public GroupChenBauCua(IEventsGroupChenBauCua param_events) {
        super();
        this.events = param_events;
        init();
    }

    void init() {
        initPosition();
        initElements();
    }

    void initPosition() {
        position = new Vector2(0, 400);
        this.setPosition(position.x, position.y, Align.center);
    }

    void initElements() {
        // Added first so that the plate image and the result images added after it draw on top of
        // the rotating timing image.
        imgTiming = GUI.createImage(Assets.playing.findRegion("timingParticle"));
        imgTiming.setScale(1.2f);
        imgTiming.setPosition(0, 0, Align.center);
        addActor(imgTiming);

        Image imgDia = GUI.createImage(Assets.playing.findRegion("dia"));
        imgDia.setPosition(0, 0, Align.center);
        addActor(imgDia);

        groupResult = new Group();
        groupResult.setPosition(0, 0, Align.center);
        addActor(groupResult);

        initGroupCountDown();
        initParticleXoay();
    }

    void initParticleXoay() {
        actorBaucuaxoayEffect = new ActorParticleEffect(Assets.baucuaxoayEffect, false);
        actorBaucuaxoayEffect.setScale(3f);
        actorBaucuaxoayEffect.setPosition(0, 0);
        actorBaucuaxoayEffect.setVisible(false);
        addActor(actorBaucuaxoayEffect);
    }

    void initGroupCountDown() {
        // The echo group is added before the main group, so the fading copy of the number draws
        // behind it; both start at scale 1.7.
        groupLabelCountDown2 = new Group();
        groupLabelCountDown2.setPosition(0, 0, Align.center);
        groupLabelCountDown2.setScale(1.7f);
        addActor(groupLabelCountDown2);

        lblCountDown2 = GUI.createLabel(Assets.fontNumber, "", Config.COLOR_YELLOW, 1);
        lblCountDown2.setPosition(0, 80, Align.center);
        groupLabelCountDown2.addActor(lblCountDown2);

        groupLabelCountDown = new Group();
        groupLabelCountDown.setPosition(0, 0, Align.center);
        groupLabelCountDown.setScale(1.7f);
        addActor(groupLabelCountDown);

        lblCountDown = GUI.createLabel(Assets.fontNumber, "", Config.COLOR_YELLOW, 1);
        lblCountDown.setPosition(0, 80, Align.center);
        groupLabelCountDown.addActor(lblCountDown);
    }

    @Override
    public void act(float delta) {
        // super.act runs before the pause check, so queued actions such as label pulses, spins and
        // the delayed state change keep playing while paused; only the second timers stop.
        super.act(delta);
        if (PlayingData.isPause) return;

        if (state == Config.STATE_COUNTDOWN) {
            updateStateCountDown(delta);
            return;
        }
        if (state == Config.STATE_SHOW_RESULT) {
            updateShowResult(delta);
            return;
        }
    }

    /**
     * Stores the state and runs its entry step; an unknown value only stores the number, and act
     * then does nothing for it.
     */
    public void changeState(int param_state) {
        state = param_state;
        if (state == Config.STATE_COUNTDOWN) {
            startStateCountDown();
            return;
        }
        if (state == Config.STATE_ANIMATE_TO_SHOW_RESULT) {
            startStateAnimateToShowResult();
            return;
        }
        if (state == Config.STATE_SHOW_RESULT) {
            startStateShowResult();
            return;
        }
    }

    public void hideResult() {
        // Removes the three cube images from the previous result so that each round adds a fresh
        // set.
        groupResult.clearChildren();
    }

    void startStateCountDown() {
        // Timers are reset first, then the old result is removed and the listener is told a new
        // game starts, then the labels show the full count.
        timerCounter = 0;
        timerCountDown = Config.TIME_BAUCUA_COUNTDOWN_TUTORIAL;

        hideResult();
        events.fireGroupChenBauCuaResetToNewGame();

        setLabelCountDown();

        // clearActions stops the 4-second spin left from the end of the previous countdown before
        // the 1.2-second-per-turn spin is added; otherwise both forever rotations would stack.
        imgTiming.clearActions();
        imgTiming.addAction(Actions.forever(Actions.rotateBy(360, 1.2f)));
    }

    void setLabelCountDown() {
        groupLabelCountDown.setVisible(true);
        lblCountDown.setText(timerCountDown);
        lblCountDown2.setText(timerCountDown);
    }

    void updateLabelCountDown() {
        // Called after the decrement, so sound and labels use the new value; going from 4 to 3
        // plays the four-beep pattern for 3.
        addTimerTickSoundEffect(timerCountDown);

        groupLabelCountDown.setVisible(true);
        groupLabelCountDown2.setVisible(false);
        // After 0.1 s the main group pulses from 1.7 to 3.5 and back over 0.5 s while still
        // showing the old number. Only then does the text switch, and the echo group restarts at
        // half alpha and scale 1.7, fading out as it grows to 3 over 0.25 s.
        groupLabelCountDown.addAction(Actions.sequence(
            Actions.delay(0.1f),
            Actions.scaleTo(3.5f, 3.5f, 0.25f, Interpolation.slowFast),
            Actions.scaleTo(1.7f, 1.7f, 0.25f, Interpolation.slowFast),
            Actions.run(new Runnable() {
                @Override
                public void run() {
                    groupLabelCountDown.setVisible(true);
                    setLabelCountDown();
                    groupLabelCountDown2.addAction(Actions.sequence(
                        Actions.alpha(0.5f),
                        Actions.scaleTo(1.7f, 1.7f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                groupLabelCountDown2.setVisible(true);
                            }
                        }),
                        Actions.parallel(Actions.alpha(0, 0.25f), Actions.scaleTo(3, 3f, 0.25f))
                    ));
                }
            })
        ));
    }

    public void updateStateCountDown(float delta) {
        // Counts whole seconds, and time beyond one second is dropped when timerCounter resets.
        // With a start of 5 the count changes at about 1, 2, 3, 4 and 5 s, and the tick that
        // reaches 0 calls completeStateCountDown.
        timerCounter += delta;
        if (timerCounter < 1) return;
        timerCounter = 0;
        // Once the count reaches 0 it stays there, so this guard keeps the state inert during the
        // 1.2 s before completeStateCountDown switches state.
        if (timerCountDown < 1) return;

        timerCountDown--;

        updateLabelCountDown();


        if (timerCountDown <= 0) {
            completeStateCountDown();
            return;
        }
    }

    void clearGroupCountDown() {
        groupLabelCountDown.setVisible(false);
        groupLabelCountDown.clearActions();
        groupLabelCountDown2.setVisible(false);
        groupLabelCountDown2.clearActions();
    }

    void completeStateCountDown() {
        // Two branches run in parallel: the spin effect shows at once, and 1.2 s later it is
        // hidden and the state advances, which leads straight on to showing the result.
        addAction(Actions.parallel(
            Actions.sequence(
                Actions.delay(1.2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        actorBaucuaxoayEffect.setVisible(false);
                        changeState(Config.STATE_ANIMATE_TO_SHOW_RESULT);
                    }
                })
            ),
            Actions.run(new Runnable() {
                @Override
                public void run() {
                    actorBaucuaxoayEffect.setVisible(true);
                }
            })
        ));
        // Cancels the label pulse that updateLabelCountDown just queued for 0 and hides both
        // labels; the timing image then slows to one turn every 4 s while the effect plays.
        clearGroupCountDown();
        imgTiming.clearActions();
        imgTiming.addAction(Actions.forever(Actions.rotateBy(360, 4f)));
    }

    void startStateAnimateToShowResult() {
        // Runs no animation and passes straight to STATE_SHOW_RESULT, so state holds the animate
        // value only during this call.
        changeState(Config.STATE_SHOW_RESULT);
    }

    String getAnimalCube(String animalName) {
        // Builds an atlas region name by capitalising the first letter, so "tom" becomes
        // "cubeTom"; names must be non-empty for substring(0, 1).
        return String.format("%s%s", "cube", animalName.substring(0, 1).toUpperCase() + animalName.substring(1));
    }

    void startStateShowResult() {
        timerCounter = 0;
        // Gives five one-second ticks of updateShowResult before the next countdown begins.
        timerCountDown = 5;

        // The result is taken from the animals the player bet on; random only where there are none
        ArrayList<String> listSelected = new ArrayList<>();
        ArrayList<String> listAnimalName = PlayingData.listAnimalName;
        // Each fallback is drawn independently, so repeats are possible, and all three draws
        // happen even when bets replace them; listAnimalName must be non-empty.
        String animalName1 = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        String animalName2 = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        String animalName3 = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        // Collects every animal with a positive bet, in the map's key iteration order.
        for (String key : PlayingData.mapMainPlayerMoneyToBet.keySet()) {
            if (PlayingData.mapMainPlayerMoneyToBet.get(key).floatValue() > 0) listSelected.add(key);
        }
        // Empty slots repeat the last bet animal: bets on A and B give A, B, B; a bet on A alone
        // gives A, A, A; with more than three bets only the first three are used.
        if (listSelected.size() > 0) {
            animalName1 = listSelected.get(0).toString();
            animalName2 = animalName1;
            animalName3 = animalName1;
        }
        if (listSelected.size() > 1) {
            animalName2 = listSelected.get(1).toString();
            animalName3 = animalName2;
        }
        if (listSelected.size() > 2) {
            animalName3 = listSelected.get(2).toString();
        }
        // Stored in PlayingData before the listener is notified below.
        PlayingData.listSelectedAnimalName = new ArrayList<String>(Arrays.asList(animalName1, animalName2, animalName3));
        // The cubes form a triangle around the plate centre: one at (0, 80) and two at (-80, -80)
        // and (80, -80).
        Image imageResult1 = GUI.createImage(Assets.playing.findRegion(getAnimalCube(animalName1)));
        imageResult1.setPosition(0, 80, Align.center);
        groupResult.addActor(imageResult1);
        Image imageResult2 = GUI.createImage(Assets.playing.findRegion(getAnimalCube(animalName2)));
        imageResult2.setPosition(-80, -80, Align.center);
        groupResult.addActor(imageResult2);
        Image imageResult3 = GUI.createImage(Assets.playing.findRegion(getAnimalCube(animalName3)));
        imageResult3.setPosition(80, -80, Align.center);
        groupResult.addActor(imageResult3);

        events.fireGroupChenBauCuaShowResult();
    }

    /**
     * Uses the same whole-second tick as the countdown; when the 5 reaches 0, changeState starts a
     * new countdown, which also clears these images.
     */
    void updateShowResult(float delta) {
        timerCounter += delta;
        if (timerCounter < 1) return;
        timerCounter = 0;
        if (timerCountDown < 1) return;

        timerCountDown--;

        if (timerCountDown <= 0) {
            changeState(Config.STATE_COUNTDOWN);
            return;
        }
    }

    /**
     * Chooses the sound pattern by the remaining count. 0 or below plays the plate-opening sound
     * at once. 1 to 3 play four half-second beeps 0.125 s apart, starting immediately. 4 and 5
     * play two beeps, at 0.25 s and 0.375 s. Above 5 plays one one-second tick after 0.5 s.
     */
    public void addTimerTickSoundEffect(int param_timerCountDown) {
        if (param_timerCountDown >= 1) {
            if (param_timerCountDown <= 5 && param_timerCountDown > 3) {
                addAction(Actions.sequence(
                    Actions.delay(0.125f),
                    Actions.delay(0.125f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.countDownHalfSecSound);
                        }
                    }),
                    Actions.delay(0.125f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.countDownHalfSecSound);
                        }
                    })
                ));
            } else if (param_timerCountDown <= 3) {
                addAction(Actions.sequence(
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.countDownHalfSecSound);
                        }
                    }),
                    Actions.delay(0.125f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.countDownHalfSecSound);
                        }
                    }),
                    Actions.delay(0.125f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.countDownHalfSecSound);
                        }
                    }),
                    Actions.delay(0.125f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.countDownHalfSecSound);
                        }
                    }),
                    Actions.delay(0.125f)
                ));
            } else {
                addAction(Actions.sequence(
                    Actions.delay(0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Events.playSound(Assets.countDownOneSecSound);
                        }
                    })
                ));
            }
        } else {
            Events.playSound(Assets.openPlateSound);
        }
    }
}
