/*
 * Shows visual effects at a point inside a Group. Each particle effect takes an emitter from a
 * pool in Assets and wraps it in an ActorParticleEffect. A delay-then-run action removes that
 * actor from the stage after a fixed time. Where a stop delay is set, removal comes 0.1 s later
 * (0.3/0.4, 1.0/1.1, 0.9/1.0). showFlicker instead adds an image that loops forever.
 */
package com.game.classes;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static core.classes.GUI.createImage;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.ActorParticleEffect;
import core.classes.Util;

public class Effects {
	
	public static void showBoom1Effect(Group group, float x, float y) {
		final ActorParticleEffect effect = new ActorParticleEffect(Assets.poolBoom1Effect.obtain(), false);
		effect.setScale(1.5f);
		effect.setPosition(x, y);
		// The actor is removed after 3 seconds; no stop delay is set for this effect.
		effect.addAction(sequence(delay(1.5f * 2), run(new Runnable() {
			@Override
			public void run() {
				effect.remove();
			}
		})));
		group.addActor(effect);
	}


	public static void showFlickerBoomEffect(Group group, float x, float y) {
		final ActorParticleEffect effect = new ActorParticleEffect(Assets.poolFlickerBoomEffect.obtain(), false);
		effect.setPosition(x, y);	
		effect.setDelayStop(0.3f);
		effect.addAction(sequence(delay(0.4f), run(new Runnable() {
			@Override
			public void run() {
				effect.remove();
			}
		})));
		group.addActor(effect);
	}


	public static void showBoomCircleEffect(Group group, float x, float y) {
		final ActorParticleEffect effect = new ActorParticleEffect(Assets.poolBoomCircleEffect.obtain(), false);
		effect.setPosition(x, y);	
		effect.setDelayStop(1.0f);
		effect.addAction(sequence(delay(1.1f), run(new Runnable() {
			@Override
			public void run() {
				effect.remove();
			}
		})));
		group.addActor(effect);
	}


	public static void showFireworkCircleEffect(Group group, float x, float y) {
		final ActorParticleEffect effect = new ActorParticleEffect(Assets.poolFireworkCircleEffect.obtain(), false);
		effect.setPosition(x, y);	
		effect.setDelayStop(0.9f);
		effect.addAction(sequence(delay(1f), run(new Runnable() {
			@Override
			public void run() {
				effect.remove();
			}
		})));
		group.addActor(effect);
	}
	
	public static void showFlicker(Group group, int width, int height) {
		final Image flicker = createImage(Assets.common.findRegion("flicker2"), 40, 40);
		// The random target is computed once, when the action is built, so every loop goes to the
		// same point. scaleTo(1,1) with no duration snaps the image back to full size before each
		// 0.2 s shrink to zero. The range uses integer halves: a width of 5 gives -2..2.
		flicker.addAction(forever(sequence(scaleTo(1.0f, 1.0f), 
				parallel(
						moveToAligned(Util.getRandomNumberInRange(-width / 2, width / 2), Util.getRandomNumberInRange(-height / 2, height / 2), Align.center, 0.2f), 
						scaleTo(0.0f, 0.0f, 0.2f))
		)));
		group.addActor(flicker);
	}

}
