/*
 * Fills the actor's bounds with one colour by stretching a 1×1 white texture and tinting it
 * through the batch. The drawn alpha is the stored colour's alpha times the actor's alpha times
 * the parent alpha, so fading the actor fades the backdrop.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A rectangle of one colour (the dimmed backdrop behind dialogs); the actor's alpha fades it.
 */
public class ActorBackgroundOpacity extends Actor {
    private final Color color;
    private Texture white;

    public ActorBackgroundOpacity(float width, float height, Color color) {
        this(0, 0, width, height, color);
    }

    public ActorBackgroundOpacity(float x, float y, float width, float height, Color color) {
        setBounds(x, y, width, height);
        // A copy, so later changes to the caller's Color object do not alter the fill.
        this.color = new Color(color);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Built on the first draw, on the render thread, and then reused by every later draw.
        if (white == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            white = new Texture(pixmap);
            pixmap.dispose();
        }
        // Example: stored alpha 0.6, actor alpha 0.5 and parent alpha 1 draw at 0.3.
        batch.setColor(color.r, color.g, color.b, color.a * getColor().a * parentAlpha);
        batch.draw(white, getX(), getY(), getWidth(), getHeight());
        // Restores the untinted batch colour so the actors drawn after this one are not tinted.
        batch.setColor(Color.WHITE);
    }
}
