/*
 * Main game object that stores itself in a static instance, owns the shared SpriteBatch and
 * switches between screens. create fits the layout to the device, then shows a loading screen
 * whose task loads assets, game data and utilities. That task then opens the tutorial on a first
 * launch and the home screen otherwise. The go* methods each replace the current screen with a new
 * instance, and some of the navigation overrides do nothing. A screen that is left is never shown
 * again, so it is disposed once the frame that left it has been drawn.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.data.GameData;
import com.game.screens.HomeScreen;
import com.game.screens.LanguageSelectorScreen;
import com.game.screens.LoadingScreen;
import com.game.screens.PlayingEmulatorScreen;
import com.game.screens.PlayingScreen;
import com.game.screens.ShopScreen;
import com.game.screens.TutorialScreen;
import com.game.screens.UserInfoScreen;

import core.classes.Util;
import core.sdk.BaseGame;
import core.sdk.achievements.ui.AchievementsScreen;
import core.sdk.leaderboard.ui.LeaderboardScreen;
import core.sdk.screens.IScreenProxy;

public class Baucua extends BaseGame implements IScreenProxy {
    public SpriteBatch batch;

    /**
     * Publishing the instance in the constructor means getInstance returns null until the game
     * object has been built.
     */
    public Baucua() {
        instance = this;
    }

    private static Baucua instance;
    public static Baucua getInstance() {
        return instance;
    }

    @Override
    public void create () {
        // Single batch that screens reach through this object.
        batch = new SpriteBatch();
        // Must run before any screen is built, because screens read the recomputed sizes from
        // Config.
        Config.updateSizeBaseOnScreen();
        goLoadingScreen(new Runnable() {
            @Override
            public void run() {
                // Order matters: assets and game data are loaded before Util.init and before
                // userData is read to choose the next screen.
                Assets.load();
                GameData.load();
                Util.init();
                if (GameData.getInstance().userData.isFirstOpen) {
                    goTutorialScreen();
                }
                else {
                    goHomeScreen();
                }
            }
        });
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void setScreen(Screen screen) {
        final Screen left = getScreen();
        super.setScreen(screen);
        if (left != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    left.dispose();
                }
            });
        }
    }

    @Override
    public void goLoadingMenu() {
        setScreen(new LoadingScreen(this));
    }

    /**
     * The runnable is handed to LoadingScreen, which decides when it runs.
     */
    public void goLoadingScreen(Runnable runnable) {
        setScreen(new LoadingScreen(this, runnable));
    }

    @Override
    public void goTutorialScreen() {
        setScreen(new TutorialScreen(this));
    }
    /**
     * The runnable is passed on to the language selector as given.
     */
    public void goLanguageSelectorScreen(Runnable runnable) {
        setScreen(new LanguageSelectorScreen(runnable));
    }

    @Override
    public void goLeaderboard() {
        // The leaderboard gets the current logical size from Config, so it depends on
        // updateSizeBaseOnScreen having run.
        setScreen(new LeaderboardScreen(Config.WIDTH, Config.HEIGHT, this));
    }

    @Override
    public void goUserInfo() {
        setScreen(new UserInfoScreen(this));
    }

    @Override
    public void goShopScreen() {
        setScreen(new ShopScreen(this));
    }

    @Override
    public void goDailyGiftScreen() {

    }

    @Override
    public void goHomeScreen() {
        setScreen(new HomeScreen(this));
    }


    @Override
    public void goAchievements() {
        setScreen(new AchievementsScreen());
    }

    @Override
    public void goSelectModeScreen() {

    }



    @Override
    public void goPlaying() {
        setScreen(new PlayingScreen(this));
    }

    @Override
    public void goPlayingEmulator() {
        setScreen(new PlayingEmulatorScreen(this));
    }

    @Override
    public void goShop() {

    }

    @Override
    public void goSelectBoardScreen() {

    }
}
