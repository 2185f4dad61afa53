/*
 * Holds a Spine atlas and skeleton data and, in init(), builds renderers, a skeleton and an
 * animation state. That state plays a looping run, a single jump, then run again. Construction
 * only stores the inputs, so init() must be called afterwards, once the actor's position and scale
 * are set, since it reads them.
 */
package core.classes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class ActorSpineAnimation extends Actor {
    TextureAtlas atlas;
    SkeletonData skeletonData;
    Skeleton skeleton;
    SkeletonRenderer renderer;
    SkeletonRendererDebug debugRenderer;
    AnimationState state;
    AnimationStateData stateData;

    public ActorSpineAnimation(TextureAtlas atlas, SkeletonData skeletonData) {
        this.atlas = atlas;
        this.skeletonData = skeletonData;
    }

    public void init() {
        renderer = new SkeletonRenderer();
        renderer.setPremultipliedAlpha(true);

        debugRenderer = new SkeletonRendererDebug();
        debugRenderer.setBoundingBoxes(false);
        debugRenderer.setRegionAttachments(false);

        SkeletonJson json = new SkeletonJson(atlas);
        // The JSON loader takes the actor's x scale as read at this moment, so later scale changes
        // do not reach it.
        json.setScale(getScaleX());

        skeleton = new Skeleton(skeletonData); // Skeleton holds skeleton state (bone positions, slot attachments, etc).
        // Position is copied once here; moving the actor later does not move the skeleton.
        skeleton.setPosition(getX(), getY());

        // Define mixing between animations.
        stateData = new AnimationStateData(skeletonData);
        // Both animation names must exist in the skeleton data, or setMix throws.
        stateData.setMix("run", "jump", 0.2f);
        stateData.setMix("jump", "run", 0.2f);

        // Queue animations on track 0.
        state = new AnimationState(stateData);
        state.setTimeScale(0.5f); // Slow all animations down to 50% speed.
        state.setAnimation(0, "run", true);
        state.addAnimation(0, "jump", false, 2); // Jump after 2 seconds.
        state.addAnimation(0, "run", true, 0); // Run after the jump.
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {

    }
}
