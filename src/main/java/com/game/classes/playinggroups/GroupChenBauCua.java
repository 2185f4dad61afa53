/*
 * Runs the round cycle of the central plate: a countdown, a short spin, then a result display,
 * advanced from act and switched by changeState. During the countdown each whole second lowers
 * timerCountDown, pulses the number and plays tick sounds. At zero a spin particle shows for 1.2
 * s, then the group passes through the animate state straight into showing the result. That step
 * draws three random animals into PlayingData.listSelectedAnimalName, shows their cube images and
 * fires the show-result callback; five seconds later a new countdown clears them and fires the
 * reset callback.
 */
package com.game.classes.playinggroups;

import static com.badlogic.gdx.utils.Align.center;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
    //Data
    public int state = Config.STATE_COUNTDOWN;
    /**
     * Seconds gathered since the last whole-second tick; it is reset to 0 rather than reduced by
     * 1, so any remainder past one second is dropped.
     */
    float timerCounter;
    /**
     * Whole seconds left in the current timed state. It starts at 0, so the countdown does nothing
     * until changeState(Config.STATE_COUNTDOWN) loads it.
     */
    int timerCountDown;

    //Element
    Group groupResult;
    Vector2 position;
    Label lblCountDown;
    Label lblCountDown2;
    Group groupLabelCountDown;
    Group groupLabelCountDown2;
    ActorParticleEffect actorBaucuaxoayEffect;
    Image imgTiming;

    //Event
    IEventsGroupChenBauCua events;

    public GroupChenBauCua(IEventsGroupChenBauCua events) {
        super();
        this.events = events;
        init();
    }

    void init() {
        initPosition();
        initElements();
    }

    void initPosition() {
        this.position = new Vector2(0, 400);
        setPosition(position.x, position.y, center);
    }

    void initElements() {
        // A ring behind the plate whose spin speed marks the phase: one turn per 1.2 s during the
        // countdown and one per 4 s after it ends.
        imgTiming = GUI.createImage(Assets.playing.findRegion("timingParticle"));
        imgTiming.setScale(1.2f);
        imgTiming.setPosition(0, 0, center);
        addActor(imgTiming);

        Image dia = GUI.createImage(Assets.playing.findRegion("dia"));
        dia.setPosition(0, 0, center);
        addActor(dia);

        groupResult = new Group();
        groupResult.setPosition(0, 30, center);
        addActor(groupResult);

        initGroupCountDown();
        initParticleXoay();
    }

    void initParticleXoay() {
        actorBaucuaxoayEffect = new ActorParticleEffect(Assets.baucuaxoayEffect, false);
        actorBaucuaxoayEffect.setScale(3);
        actorBaucuaxoayEffect.setPosition(0, 0);
        actorBaucuaxoayEffect.setVisible(false);
        addActor(actorBaucuaxoayEffect);
    }

    /**
     * Both groups show the same number: the first is the main label and the second an echo that
     * fades and grows after each pulse. The main group is added last, so it draws on top.
     */
    void initGroupCountDown() {
        groupLabelCountDown2 = new Group();
        groupLabelCountDown2.setPosition(0, 0, center);
        groupLabelCountDown2.setScale(1.7f);
        addActor(groupLabelCountDown2);

        lblCountDown2 = GUI.createLabel(Assets.fontNumber, "", Config.COLOR_YELLOW, 1.0f);
        lblCountDown2.setPosition(0, 80, center);
        groupLabelCountDown2.addActor(lblCountDown2);

        groupLabelCountDown = new Group();
        groupLabelCountDown.setPosition(0, 0, center);
        groupLabelCountDown.setScale(1.7f);
        addActor(groupLabelCountDown);

        lblCountDown = GUI.createLabel(Assets.fontNumber, "", Config.COLOR_YELLOW, 1.0f);
        lblCountDown.setPosition(0, 80, center);
        groupLabelCountDown.addActor(lblCountDown);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // super.act runs before this check, so running actions keep animating during a pause while
        // the timers stop.
        if (PlayingData.isPause) return;

        switch (state) {
            case Config.STATE_COUNTDOWN: {
                updateStateCountDown(delta);
                break;
            }
            case Config.STATE_ANIMATE_TO_SHOW_RESULT: {
                // don't have to do anything
                break;
            }
            case Config.STATE_SHOW_RESULT: {
                updateShowResult(delta);
                break;
            }
        }
    }

    /**
     * Each state's start hook runs at once; entering STATE_ANIMATE_TO_SHOW_RESULT moves straight
     * on to STATE_SHOW_RESULT.
     */
    public void changeState(int state) {
        this.state = state;

        switch (this.state) {
            case Config.STATE_COUNTDOWN: {
                startStateCountDown();
                break;
            }
            case Config.STATE_ANIMATE_TO_SHOW_RESULT: {
                startStateAnimateToShowResult();
                break;
            }
            case Config.STATE_SHOW_RESULT: {
                startStateShowResult();
                break;
            }
        }
    }

    public void hideResult() {
        groupResult.clearChildren();
    }

    /**
     * The reset callback fires after the old cubes are cleared, so listeners start the new round
     * with an empty plate.
     */
    public void startStateCountDown() {
        timerCounter = 0f;
        timerCountDown = Config.TIME_BAUCUA_COUNTDOWN;
        hideResult();
        events.fireGroupChenBauCuaResetToNewGame();

        setLabelCountDown();

        imgTiming.clearActions();
        imgTiming.addAction(Actions.forever(Actions.rotateBy(360, 1.2f)));
    }

    void setLabelCountDown() {
        groupLabelCountDown.setVisible(true);
        lblCountDown.setText(timerCountDown);
        lblCountDown2.setText(timerCountDown);
    }

    /**
     * After 0.1 s the main number swells to 3.5 and returns to 1.7 over 0.5 s. Then its text is
     * set to the current count, and the echo restarts at alpha 0.5 and scale 1.7 before fading out
     * while growing to 3 over 0.25 s.
     */
    public void updateLabelCountDown() {
        addTimerTickSoundEffect(timerCountDown);

        groupLabelCountDown.setVisible(true);
        groupLabelCountDown2.setVisible(false);
        groupLabelCountDown.addAction(
                Actions.sequence(
                        Actions.delay(0.1f),
                        Actions.scaleTo(3.5f, 3.5f, 0.25f, Interpolation.slowFast),
                        Actions.scaleTo(1.7f, 1.7f, 0.25f, Interpolation.slowFast),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                groupLabelCountDown.setVisible(true);
                                setLabelCountDown();

                                groupLabelCountDown2.addAction(
                                        Actions.sequence(
                                                Actions.alpha(0.5f),
                                                Actions.scaleTo(1.7f, 1.7f),
                                                Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        groupLabelCountDown2.setVisible(true);
                                                    }
                                                }),
                                                Actions.parallel(
                                                        Actions.alpha(0f, 0.25f),
                                                        Actions.scaleTo(3f, 3f, 0.25f)
                                                )
                                        )
                                );
                            }
                        })
                )
        );
    }

    /**
     * Ticks once per whole second and only while timerCountDown is at least 1. With a start of N,
     * the Nth tick reaches 0, plays the open-plate sound through updateLabelCountDown and calls
     * completeStateCountDown. At a steady delta of 0.0167 the counter passes 1 on the 60th frame.
     */
    public void updateStateCountDown(float delta) {
        timerCounter += delta;
        if (timerCounter >= 1) {
            timerCounter = 0;
            if (timerCountDown >= 1) {
                timerCountDown -= 1;
                updateLabelCountDown();

                if (timerCountDown <= 0) {
                    completeStateCountDown();
                }
            }
        }
    }

    public void clearGroupCountDown() {
        groupLabelCountDown.setVisible(false);
        groupLabelCountDown.clearActions();

        groupLabelCountDown2.setVisible(false);
        groupLabelCountDown2.clearActions();
    }

    /**
     * The particle shows at once and is hidden 1.2 s later when the state changes. Meanwhile the
     * state is still STATE_COUNTDOWN but timerCountDown is 0, so act does nothing.
     * clearGroupCountDown runs after updateLabelCountDown queued the final pulse, so that pulse is
     * cancelled and the labels hide.
     */
    public void completeStateCountDown() {
        this.addAction(Actions.parallel(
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

        clearGroupCountDown();

        imgTiming.clearActions();
        imgTiming.addAction(Actions.forever(Actions.rotateBy(360, 4.0f)));
    }

    public void startStateAnimateToShowResult() {
        this.changeState(Config.STATE_SHOW_RESULT);
    }

    public String getAnimalCube(String animalName) {
        // Builds the atlas name by prefixing "cube" to the name with its first letter upper-cased,
        // e.g. "fish" becomes "cubeFish"; an empty name throws.
        return String.format("%s%s", "cube", animalName.substring(0, 1).toUpperCase() + animalName.substring(1));
    }

    public void startStateShowResult() {
        timerCounter = 0f;
        // The result stays up for five whole-second ticks before updateShowResult starts a new
        // countdown.
        timerCountDown = 5;

        // Selecting animals
        ArrayList<String> listAnimalName = PlayingData.listAnimalName;
        // Each die is picked on its own from listAnimalName, so the same animal can appear two or
        // three times.
        String first = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        String second = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        String third = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        PlayingData.listSelectedAnimalName = new ArrayList<>(Arrays.asList(first, second, third));

        // Adding result images to group
        String findRegion = getAnimalCube(first);
        Image imageResult = GUI.createImage(Assets.playing.findRegion(findRegion));
        // The cubes form a triangle: one 80 above the result group's centre and two 80 below it,
        // 80 to either side.
        imageResult.setPosition(0, 80, center);
        groupResult.addActor(imageResult);

        findRegion = getAnimalCube(second);
        Image imageResult2 = GUI.createImage(Assets.playing.findRegion(findRegion));
        imageResult2.setPosition(-80, -80, center);
        groupResult.addActor(imageResult2);

        findRegion = getAnimalCube(third);
        Image imageResult3 = GUI.createImage(Assets.playing.findRegion(findRegion));
        imageResult3.setPosition(80, -80, center);
        groupResult.addActor(imageResult3);

        // The callback fires after listSelectedAnimalName is set, so listeners can read this
        // round's result.
        events.fireGroupChenBauCuaShowResult();
    }

    public void updateShowResult(float delta) {
        timerCounter += delta;
        if (timerCounter >= 1) {
            timerCounter = 0;
            if (timerCountDown >= 1) {
                timerCountDown -= 1;

                if (timerCountDown <= 0) {
                    changeState(Config.STATE_COUNTDOWN);
                }
            }
        }
    }

    public void addTimerTickSoundEffect(int value) {
        // The sound depends on the new count. At 0 or less the open-plate sound plays at once.
        // From 1 to 3 four half-second ticks play 0.125 s apart. At 4 and 5 two ticks play at 0.25
        // s and 0.375 s. Above 5 one one-second tick plays after 0.5 s.
        if (value >= 1) {
            if (value <= 5 && value > 3) {
                this.addAction(
                        Actions.sequence(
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
                        )
                );
            } else if (value <= 3) {
                this.addAction(
                        Actions.sequence(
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
                        )
                );
            } else {
                this.addAction(
                        Actions.sequence(
                                Actions.delay(0.5f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Events.playSound(Assets.countDownOneSecSound);
                                    }
                                })
                        )
                );
            }
        } else {
            Events.playSound(Assets.openPlateSound);
        }
    }

}
