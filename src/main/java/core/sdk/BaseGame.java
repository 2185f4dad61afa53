package core.sdk;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.Util;

public class BaseGame extends Game {

    public SpriteBatch batch;

    @Override
    public void create() {
        batch = new SpriteBatch();

        // load game data
        GameData.load();
        // load assets  // load images, music
        Assets.load();
        // init data
        Util.init();
        // update size of game
        Config.updateSizeBaseOnScreen();
    }

    @Override
    public void render() {
        super.render();
    }


}
