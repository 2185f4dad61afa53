/*
 * Loads the model atlas once, when the class is first used, and shares it through a static field.
 */
package core.sdk.casinomodels;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetsGirlModel {
    public static TextureAtlas atlas;

    static {
        atlas = new TextureAtlas("images/casinomodels/model2.atlas");
    }
}
