/*
 * Builds reusable scene2d animations. Most helpers queue an action sequence on the given actor,
 * while touchEffect and arcTo return an action for the caller to add. Entry effects such as fadeIn
 * and bounceForever record the actor's current center first and then animate relative to that
 * spot, so the actor must already be laid out when they are called. fallDown keeps its changing
 * state in one-element arrays shared by its nested runnables, so the looping move can be
 * retargeted each time the actor leaves the bottom of the screen. Each helper that takes a delay
 * has an overload that passes zero.
 */
package core.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

public class Tweens {
    /**
     * Direction codes for fadeIn's viewType. The actor starts 200 units off toward this side and
     * slides back; any other value starts it in place, so it only fades.
     */
    public static final int TOP = 0;
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 3;

    /**
     * Quick press feedback: the actor shrinks to 0.9 over 0.05 s and returns to 1 over 0.05 s, 0.1
     * s in all. Scaling is around the actor's origin, so callers set a centered origin for a
     * centered pulse.
     */
    public static SequenceAction touchEffect() {
        return new SequenceAction(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f));
    }

    /**
     * Same pulse for actors already scaled, dipping 0.1 below initialScale; with 0.5 the scale
     * goes to 0.4 and back to 0.5.
     */
    public static SequenceAction touchEffect(float initialScale) {
        return new SequenceAction(Actions.scaleTo(initialScale - 0.1f, initialScale - 0.1f, 0.05f),
                Actions.scaleTo(initialScale, initialScale, 0.05f));
    }

    public static void fadeIn(final Actor actor, int viewType, float delay) {
        // The target is the current center, captured before the offset move so the slide returns
        // to it. Example: a center of (300, 400) with LEFT starts at (100, 400).
        final float actorX = actor.getX(Align.center);
        final float actorY = actor.getY(Align.center);

        switch (viewType) {
            case TOP:
                actor.setPosition(actorX, actorY + 200, Align.center);
                break;
            case LEFT:
                actor.setPosition(actorX - 200, actorY, Align.center);
                break;
            case BOTTOM:
                actor.setPosition(actorX, actorY - 200, Align.center);
                break;
            case RIGHT:
                actor.setPosition(actorX + 200, actorY, Align.center);
                break;
            default:
                actor.setPosition(actorX, actorY, Align.center);
                break;
        }

        // Alpha is zeroed at once, before the delay, so the displaced actor stays hidden while it
        // waits. The move and the fade are then added as two separate actions, so they run
        // together over 0.2 s.
        actor.addAction(Actions.sequence(Actions.alpha(0f), Actions.delay(delay), new RunnableAction() {
            @Override
            public void run() {
                actor.addAction(Actions.moveToAligned(actorX, actorY, Align.center, 0.2f));
                actor.addAction(Actions.alpha(1, 0.2f));
            }
        }));
    }

    public static void fadeIn(final Actor actor, int viewType) {
        fadeIn(actor, viewType, 0);
    }

    public static void bubbleIn(Actor actor, float delay) {
        // Scale jumps to zero, waits, overshoots to 1.1, dips to 0.8 and settles at 1, taking 0.45
        // s after the delay.
        actor.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.delay(delay), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.fastSlow),
                Actions.scaleTo(0.8f, 0.8f, 0.1f, Interpolation.slowFast),
                Actions.scaleTo(1f, 1f, 0.15f, Interpolation.fastSlow)));
    }

    public static void bubbleIn(Actor actor) {
        bubbleIn(actor, 0);
    }

    public static void zoomIn(Actor actor, float delay) {
        // Scale 0 is applied at once so the actor is invisible during the delay, and visible(true)
        // also reveals actors that were hidden. It overshoots to 1.2 in 0.2 s and settles to 1 in
        // 0.1 s.
        actor.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.visible(true), Actions.delay(delay),
                Actions.visible(true),
                Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.sine), Actions.scaleTo(1f, 1f, 0.1f, Interpolation.sine)));
    }

    public static void zoomIn(Actor actor) {
        zoomIn(actor, 0);
    }

    public static void shake(Actor actor, float delay) {
        // After the delay, each cycle wobbles between -3 and 3 degrees for 0.25 s, then rests at 0
        // for 1 s, and repeats until the action is removed.
        actor.addAction(Actions.sequence(Actions.delay(delay), Actions.forever(Actions.sequence(Actions.rotateTo(-3, 0.05f),
                Actions.rotateTo(3, 0.05f), Actions.rotateTo(-3, 0.05f),
                Actions.rotateTo(3, 0.05f), Actions.rotateTo(0, 0.05f), Actions.delay(1f)))));
    }

    public static void shake(Actor actor) {
        shake(actor, 0);
    }

    /**
     * Pops in from zero scale and wobbles. The caller's runnable runs only after the whole 0.3 s
     * sequence ends, so completion logic belongs there.
     */
    public static void zoomInWithShake(Actor actor, RunnableAction runnableAction) {
        actor.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.visible(true), Actions.scaleTo(1.2f, 1.2f, 0.05f),
                Actions.scaleTo(1f, 1f, 0.1f), Actions.rotateTo(-3, 0.05f), Actions.rotateTo(3, 0.05f),
                Actions.rotateTo(0, 0.05f), runnableAction));
    }

    public static void zoomOutWithShake(Actor actor, RunnableAction runnableAction) {
        // Mirror of zoomInWithShake: wobbles first, swells to 1.2, collapses to zero over 0.1 s,
        // then runs the runnable. The actor stays at scale zero afterward.
        actor.addAction(Actions.sequence(Actions.rotateTo(-3, 0.05f), Actions.rotateTo(3, 0.05f), Actions.rotateTo(0, 0.05f),
                Actions.scaleTo(1.2f, 1.2f, 0.05f), Actions.scaleTo(0, 0, 0.1f), runnableAction));
    }

    public static void bouncingUpDown(Actor actor) {
        // Moves up 20 and back each second. The moves are relative, so the loop bobs around
        // wherever the actor currently is.
        actor.addAction(Actions.forever(Actions
                .sequence(Actions.moveBy(0, 20, 0.5f), Actions.moveBy(0, -20, 0.5f))));
    }

    public static ArcToAction arcTo(float x, float y, int align, float duration) {
        // Obtains the ArcToAction from the action pool through Actions.action, so like the
        // built-in actions it is returned to the pool when finished.
        ArcToAction arcTo = Actions.action(ArcToAction.class);
        arcTo.setPosition(x, y, align);
        arcTo.setDuration(duration);
        return arcTo;
    }

    // falldown with rotate
    public static void fallDown(final Actor actor) {
        // One-element arrays let the anonymous runnables reassign the column and speeds. preY is
        // 50 above the top, so the actor enters from off-screen.
        final float[] preX = {Util.getRandomNumberInRange(50, (int) Config.WIDTH - 50)};
        final float preY = Config.HEIGHT + 50;
        // Random start wait of 1 to 20 seconds, so several falling actors are spread out in time.
        final float delay = Util.getRandomNumberInRange(1, 20);
        final float[] deltaX = {Util.getRandomNumberInRange(1, 3)};
        final float[] deltaY = {Util.getRandomNumberInRange(4, 8)};
        actor.setPosition(preX[0], preY, Align.center);
        actor.addAction(Actions.sequence(Actions.delay(delay), new RunnableAction() {
            @Override
            public void run() {
                actor.addAction(Actions.forever(Actions.rotateBy(1, 0.1f)));
                // Drifts sideways toward the center: an actor starting left of center moves right
                // by deltaX every 0.1 s step, and one on the right moves left.
                final MoveByAction moveBy = Actions.moveBy((preX[0] < Config.CENTER.x) ? deltaX[0] : -deltaX[0],
                        -deltaY[0], 0.1f);
                actor.addAction(Actions.forever(Actions
                        .sequence(moveBy, new RunnableAction() {
                            @Override
                            public void run() {
                                // Once the actor's bottom edge is below -50, it respawns above the
                                // top with a new column and speeds. setAmount retargets the same
                                // MoveByAction that the forever loop keeps restarting.
                                if (actor.getY()  < -50) {
                                    preX[0] = Util.getRandomNumberInRange(50, (int) Config.WIDTH - 50);
                                    actor.setPosition(preX[0], preY, Align.center);
                                    deltaX[0] = Util.getRandomNumberInRange(1, 3);
                                    deltaY[0] = Util.getRandomNumberInRange(4, 8);
                                    moveBy.setAmount((preX[0] < Config.CENTER.x) ? deltaX[0] : -deltaX[0], -deltaY[0]);
                                }
                            }
                        })));
            }
        }));
    }

    public static void bounceForever(Actor actor) {
        // The rest position is captured once, and each cycle moves to absolute points around it,
        // so any other movement of the actor is pulled back to this spot.
        final float preX = actor.getX(Align.center);
        final float preY = actor.getY(Align.center);
        actor.setOrigin(Align.center);
        // Every 3 s the actor hops 10 up and back in 0.4 s, then does a smaller 5-unit hop in 0.2
        // s.
        actor.addAction(Actions.forever(Actions
                .sequence(Actions.delay(3), Actions.moveToAligned(preX, preY + 10, Align.center, 0.2f),
                        Actions.moveToAligned(preX, preY, Align.center, 0.2f),
                        Actions.moveToAligned(preX, preY + 5, Align.center, 0.1f),
                        Actions.moveToAligned(preX, preY, Align.center, 0.1f))));
    }

    public static void shakeAndJump(Actor actor) {
        SequenceAction shake = new SequenceAction();
        // Three pairs of ±3 degree turns take 0.24 s, then a 0.5 s pause follows. rotateBy is
        // relative, so each pair nets zero.
        for (int i = 0; i < 3; i++) {
            shake.addAction(Actions.rotateBy(3, 0.04f));
            shake.addAction(Actions.rotateBy(-3, 0.04f));
        }
        shake.addAction(Actions.delay(0.5f));
        // Shake and hop loop in parallel. Both cycles last 0.74 s (0.24+0.5 and
        // 0.08+0.1+0.06+0.5), so they stay in step.
        actor.addAction(Actions.parallel(Actions.forever(shake), Actions.forever(Actions
                .sequence(Actions.delay(0.08f), Actions.moveBy(0, 5, 0.1f), Actions.moveBy(0, -5, 0.06f),
                        Actions.delay(0.5f)))));

    }
}
