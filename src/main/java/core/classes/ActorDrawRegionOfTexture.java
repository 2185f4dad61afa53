/*
 * Draws a chosen rectangle of one texture stretched over the actor's bounds, tinted by the actor's
 * colour and with its scale and rotation. Until setSrcRectangle is called, the region and the
 * actor size both match the whole texture.
 */
package core.classes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one part of a texture at the actor's size (a progress bar).
 */
public class ActorDrawRegionOfTexture extends Actor {
    private final TextureRegion region;

    public ActorDrawRegionOfTexture(Texture texture) {
        region = new TextureRegion(texture);
        setSize(texture.getWidth(), texture.getHeight());
    }

    public void setSrcRectangle(int x, int y, int width, int height) {
        // Coordinates are in texels, and only the source changes: (0, 0, 50, 20) of a 100-wide
        // texture shows its left half, still stretched over the actor's full width.
        region.setRegion(x, y, width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        // Resets the tint so actors drawn later are not coloured by this one.
        batch.setColor(1, 1, 1, 1);
    }
}
