/*
 * Plays a looping frame animation built from all atlas regions sharing one name. Each frame is
 * drawn with the actor's position, origin, size, scale and rotation. Playback time advances inside
 * draw, not act.
 */
package core.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class ActorSpriteAnimation extends Actor {
    public TextureAtlas textureAtlas;
    public String spriteName;
    public Animation<TextureRegion> animation;
    public float frameDuration;
    float stateTime;
    public boolean isFinished;
    public RunnableAction onAnimationFinished;

    public ActorSpriteAnimation(TextureAtlas textureAtlas, String spriteName, float frameDuration) {
        this.textureAtlas = textureAtlas;
        this.spriteName = spriteName;
        this.frameDuration = frameDuration;
        this.stateTime = 0f;
        isFinished = false;
        onAnimationFinished = new RunnableAction() {
            @Override
            public void run() {

            }
        };
        // Frames come from every region with this name, in index order, each shown for
        // frameDuration seconds.
        animation = new Animation<>(this.frameDuration, this.textureAtlas.findRegions(spriteName), Animation.PlayMode.LOOP);
    }

    public void randomFlip(TextureRegion t) {
        // Remainder 0 flips horizontally, 1 both ways and 2 vertically; any other remainder leaves
        // the region alone. flip toggles the shared region, so every user of it sees the change,
        // and a second identical flip undoes the first.
        switch (Util.getRandomNumberInRange(1, 10) % 4) {
            case 0:
                t.flip(true, false);
                break;
            case 1:
                t.flip(true, true);
                break;
            case 2:
                t.flip(false, true);
                break;
            default:
                return;
        }
        t.flip(false, false);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Time grows by the frame delta only when drawn, so a hidden actor pauses and action time
        // scaling has no effect; parentAlpha is not applied.
        stateTime = stateTime + Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(),
                getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
