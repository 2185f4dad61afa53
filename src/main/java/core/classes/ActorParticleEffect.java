/*
 * Puts a particle effect on the scene2d stage as an untouchable actor that draws and updates its
 * own copy of the effect. Position and scale calls go to the effect instead of the actor. When the
 * effect finishes, act restarts it if looping, or otherwise runs a completion action once per
 * start().
 */
package core.classes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class ActorParticleEffect extends Actor {
    public ExParticleEffect particleEffect;
    public boolean isStop = false;
    public boolean isLoop;
    public RunnableAction onCompleteAnimation;

    public ActorParticleEffect(ParticleEffect effect, boolean isLoop) {
        particleEffect = new ExParticleEffect(effect);
        this.isLoop = isLoop;
        setTouchable(Touchable.disabled);
        onCompleteAnimation = new RunnableAction() {
            @Override
            public void run() {

            }
        };
        particleEffect.start();
    }

    /**
     * scaleSize multiplies each emitter's current size values, so repeated calls compound.
     */
    public void setScaleEmitters(float scale) {
        for (ParticleEmitter emitter : particleEffect.getEmitters()) {
            emitter.scaleSize(scale);
        }
    }

    @Override
    public void setScale(float scaleXY) {
        setScaleEmitters(scaleXY);
    }

    public void setParticleEffectScale(float scaleXY) {
        particleEffect.setScale(scaleXY);
    }

    /**
     * After the delay, updates stop and the particles freeze where they are but are still drawn;
     * calling again clears the flag first.
     */
    public void setDelayStop(float duration) {
        isStop = false;
        addAction(Actions.sequence(Actions.delay(duration), Actions.run(new Runnable() {
            @Override
            public void run() {
                isStop = true;
            }
        })));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        particleEffect.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!isStop)
            particleEffect.update(delta);
        // onCompleteAnimation is a RunnableAction, which runs only on its first act until
        // restart(), so a finished non-looping effect fires it once.
        if (particleEffect.isComplete()) {
            if (isLoop)
                particleEffect.start();
            else
                onCompleteAnimation.act(delta);
        }
    }

    public void start() {
        particleEffect.reset();
        particleEffect.start();
        // Re-arms the completion action so the next finish fires it again.
        onCompleteAnimation.restart();
    }

    public void allowCompletion() {
        particleEffect.allowCompletion();
    }

    @Override
    public void setPosition(float x, float y) {
        // Moves only the effect; the actor's own x and y are left as they were.
        particleEffect.setPosition(x, y);
    }

    public ParticleEffect getEffect() {
        // Returns the internal copy made in the constructor, not the effect that was passed in.
        return particleEffect;
    }
}
