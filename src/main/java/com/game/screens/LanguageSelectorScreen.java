/*
 * Shows the equipped background behind a language selector group, which receives the constructor's
 * callback.
 */
package com.game.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Config;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.sdk.screens.BaseGdxScreen;

public class LanguageSelectorScreen extends BaseGdxScreen {

    GroupLanguageSelector groupLanguageSelector;
    Runnable callback = null;
    public LanguageSelectorScreen(Runnable callback) {
        this.callback = callback;
        init();
    }

    public void init()  {
        Image imgBackground = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        imgBackground.setSize(Config.WIDTH + 10, Config.HEIGHT + 10);
        // Anchored at the bottom-left corner, so the extra 10 units overhang only the right and
        // top edges.
        imgBackground.setPosition(0, 0);
        stage.addActor(imgBackground);

        groupLanguageSelector = new GroupLanguageSelector(callback);
        groupLanguageSelector.setPosition(Config.CENTER.x, Config.CENTER.y);
        groupLanguageSelector.show();
        stage.addActor(groupLanguageSelector);
    }
}
