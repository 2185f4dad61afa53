/*
 * Wraps one ActorSpriteAnimation in a Group and forwards size, align-based origin and two-argument
 * scale changes to it, so both actors keep matching geometry.
 */
package core.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupSpriteAnimation extends Group {
    public ActorSpriteAnimation spriteAnimation;

    public GroupSpriteAnimation(TextureAtlas atlas, String spriteName, float frameDuration) {
        spriteAnimation = new ActorSpriteAnimation(atlas, spriteName, frameDuration);
        addActor(spriteAnimation);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        spriteAnimation.setSize(width, height);
    }

    @Override
    public void setOrigin(int align) {
        super.setOrigin(align);
        spriteAnimation.setOrigin(align);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        super.setScale(scaleX, scaleY);
        // The single-argument setScale is not overridden here, so it changes only the group.
        spriteAnimation.setScale(scaleX, scaleY);
    }


}
