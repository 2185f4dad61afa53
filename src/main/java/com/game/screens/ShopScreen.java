/*
 * Keeps the screen proxy passed in and adds no actors to the inherited stage.
 */
package com.game.screens;

import core.sdk.screens.BaseGdxScreen;
import core.sdk.screens.IScreenProxy;

public class ShopScreen extends BaseGdxScreen {
    public IScreenProxy game;

    public ShopScreen(IScreenProxy game) {
        this.game = game;
    }
}
