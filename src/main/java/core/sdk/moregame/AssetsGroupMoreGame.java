/*
 * Static handles to the more-game icon atlas, font and dialog texture, each copied from Assets
 * once when this class initializes, so later reassignment in Assets is not seen here.
 */
package core.sdk.moregame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.game.Assets;

public class AssetsGroupMoreGame {
    public static TextureAtlas iconAtlas = Assets.moreGame;
    public static BitmapFont font = Assets.font;
    public static Texture dialog = Assets.dialog;
}
