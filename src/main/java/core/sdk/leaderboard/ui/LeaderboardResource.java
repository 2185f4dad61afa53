/*
 * Loads the leaderboard's textures and atlases once behind a lazily created shared instance and
 * turns resource names into scene2d Images. The background and table background come from
 * standalone textures. Every other name is looked up as a region of the leaderboard atlas.
 */
package core.sdk.leaderboard.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Assets;

public class LeaderboardResource {


    private static LeaderboardResource instance;


    /**
     * The first call builds the instance, which loads its files. Later calls return that same
     * object.
     */
    public static LeaderboardResource getInstance() {
        if (instance == null) {
            instance = new LeaderboardResource();
        }
        return instance;
    }


    public TextureAtlas textureAtlas;
    public Texture textureBackground;
    public Texture textureTableBackground;
    public TextureAtlas commonAtlas;

    public LeaderboardResource() {
        init();
    }

    public void init() {
        textureAtlas = new TextureAtlas("images/sdk/leaderboard/leaderboard.txt");
        textureBackground = Assets.bg1;
        textureTableBackground = new Texture("images/sdk/leaderboard/tableBackground.png");
        commonAtlas = Assets.common;
    }

    public Image createImage(Texture texture) {
        return new Image(texture);
    }

    public Image createImage(LeaderboardResourceName name) {

        if (name == LeaderboardResourceName.background) {
            return new Image(textureBackground);
        }
        if (name == LeaderboardResourceName.tableBackground) {
            return new Image(textureTableBackground);
        }
        // Any other constant is looked up by its exact enum name, so each such constant must match
        // a region name in the atlas.
        return new Image(textureAtlas.findRegion(name.name()));
    }
}
