/*
 * Draws a looping Spine skeletal animation as a scene2d actor. create loads the skeleton from a
 * JSON file using the shared atlas from AssetsGirlModel, scaled by 1.1. It then starts animation
 * track 0 looping at 1.2 times normal speed. Each draw advances the animation by the frame time,
 * poses the skeleton and renders it through the actor's own full-screen camera.
 */
package core.sdk.casinomodels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonMeshRenderer;
import com.game.Config;

public class ActorGirlModel extends Actor {
    OrthographicCamera camera;
    Skeleton skeleton;
    AnimationState state;
    SkeletonMeshRenderer renderer;
    TextureAtlas atlas;

    public ActorGirlModel() {
        create();
    }

    public void create() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, Config.WIDTH, Config.HEIGHT);
        renderer = new SkeletonMeshRenderer();

        atlas = AssetsGirlModel.atlas;
        SkeletonJson json = new SkeletonJson(atlas);

        json.setScale(1.1f);
        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal("images/casinomodels/model2.json"));

        skeleton = new Skeleton(skeletonData);
        // The skeleton is centred horizontally and placed 400 units below the vertical centre, in
        // the camera's Config.WIDTH by Config.HEIGHT space. The actor's own position plays no part
        // in where it is drawn.
        skeleton.setPosition(Config.WIDTH / 2.0f, Config.HEIGHT / 2.0f - 400);

        AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        state.setTimeScale(1.2f);
        state.setAnimation(0, "animtion0", true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Uses the global frame delta, so the animation advances only on frames where this actor
        // is drawn.
        state.update(Gdx.graphics.getDeltaTime());

        camera.update();

        // Overwrites, in place, the projection matrix of the batch that was passed in.
        batch.getProjectionMatrix().set(camera.combined);

        state.apply(skeleton);
        skeleton.updateWorldTransform();

        // The batch must be a PolygonSpriteBatch, or this cast throws a ClassCastException.
        renderer.draw((PolygonSpriteBatch) batch, skeleton);
    }
}
