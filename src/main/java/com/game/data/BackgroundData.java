/*
 * Static lookup from a background key to its texture, filled by GameData.initBackgroundData.
 */
package com.game.data;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

public class BackgroundData {
    public static HashMap<String, Texture> backgrounds;
}
