/*
 * Wires scene2d actors to click handlers and plays game audio. Click handlers react only to
 * pointer 0. They may play the click sound and the touch tween from Tweens before running the
 * given callback. Effect sounds check the effect-sound setting in GameData, then play through a
 * new Timer for each call, which stops and clears itself once it fires. flickerMoveRandom scatters
 * short-lived flicker sprites across an actor's bounds.
 */
package com.game;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static core.classes.GUI.createImage;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.game.data.GameData;

import core.classes.Tweens;

public class Events {

		public static void touch(final Actor act, final RunnableAction callback) {
		act.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Only the first pointer triggers the handler, so a click made with a second
				// finger in multi-touch is ignored.
				if (event.getPointer()==0) {
					playSound(Assets.clickSound);
					// Because the callback is the last step of the sequence, it runs on the actor
					// only after the touch tween has finished.
					act.addAction(sequence(Tweens.touchEffect(), callback));
				}
			}
		});
	}


	public static void touchWithoutSound(final Actor act, final RunnableAction callback) {
		act.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (event.getPointer()==0) {
					act.addAction(sequence(Tweens.touchEffect(), callback));
				}
			}
		});
	}


	public static void touchWithoutAnimation(final Actor actor, final RunnableAction callback) {
		actor.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (event.getPointer()==0) {
					playSound(Assets.clickSound);
					// The callback runs at once inside the click handler, with no tween before it,
					// so it isn't delayed by any animation.
					callback.run();
				}
			}
		});
	}


	public static void touchOnly(final Actor actor, final RunnableAction callback) {
		actor.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (event.getPointer()==0) {
					callback.run();
				}
			}
		});
	}


	public static void stopBackgroundSound() {
		Assets.backgroundSound.stop();
	}

	
	public static void playBackgroundSound() {
		Assets.backgroundSound.play();
	}
	
	public static void playSound(final Music music, float delay) {
		// The setting is read when the sound is scheduled, not when it plays, so toggling it
		// during the delay doesn't cancel a pending sound.
		if (GameData.getInstance().settingsData.isEffectSoundOn) {
			// Each call creates its own Timer, and even the zero-delay overload goes through it.
			// The task stops and clears that timer after playing, so it fires once.
			final Timer timer = new Timer();
			timer.scheduleTask(new Task() {
				@Override
				public void run() {
					music.play();
					timer.stop();
					timer.clear();
				}
			}, delay);
		}
	}


	public static void playSound(Music music) {
		playSound(music, 0);
	}


	public static void playSound(final Sound sound, float delay) {
		if (GameData.getInstance().settingsData.isEffectSoundOn) {
			final Timer timer = new Timer();
			timer.scheduleTask(new Task() {
				@Override
				public void run() {
					// This sound is compared by reference and played at volume 0.4; every other
					// sound plays at the default volume.
					if (sound == Assets.cardsChangeSound) {
						sound.play(0.4f);
					} else {
						sound.play();
					}
					timer.stop();
					timer.clear();
				}
			}, delay);
		}
	}


	public static void playSound(Sound sound) {
		playSound(sound, 0);
	}


	public static void flickerMoveRandom(Group group, final Actor actor) {
		for (int i = 0; i < 3; i++) {
			// The start point is random within the actor's box. For example, an actor at x=100
			// with width 50 gives flickerX in [100, 150).
			final float flickerX = (float) (Math.random() * actor.getWidth()) + actor.getX();
			final float flickerY = (float) (Math.random() * actor.getHeight()) + actor.getY();
			// The offset falls in [-200, 200) on each axis, so a flicker can travel up to 200
			// units horizontally and vertically.
			float moveX = (float) (Math.random() * 400) - 200;
			float moveY = (float) (Math.random() * 400) - 200;
			Image flicker = createImage(Assets.common.findRegion("flicker2"), 40, 40);
			flicker.setPosition(flickerX, flickerY, Align.center);
			flicker.addAction(moveToAligned(flickerX + moveX, flickerY + moveY, Align.center, 0.5f, Interpolation.fastSlow));
			// The move and the fade both take 0.5 s with fastSlow, so each image stops travelling
			// just as it becomes invisible.
			flicker.addAction(sequence(fadeOut(0.5f, Interpolation.fastSlow), new RunnableAction() {
				@Override
				public void run() {
					// the action's own actor (the flicker image), not the parameter
					actor.remove();
				}
			}));
			group.addActor(flicker);
		}
	}

}
