/*
 * Drives the home screen with sound on, in one game started fresh under "home"; each test begins
 * from goHomeScreen. restart stops the game and starts it again on its saved data, which checks
 * that settings and the language survive a new start. Sound and effect toggles swap On and Off
 * button actors, so their state is read through hasParent. Other tests cover fallback to the
 * default locale, the more-games links (caught by replacing Gdx.net) and the leaderboard message
 * when the server cannot be reached.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.classes.homegroups.GroupMoreGame;
import com.game.classes.homegroups.GroupSettings;
import com.game.data.GameData;
import com.game.data.SettingsData;
import com.game.screens.HomeScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.classes.Util;
import core.sdk.leaderboard.ui.LeaderboardScreen;
import desktop.DesktopLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Home settings, music, language, more games; the leaderboard server is down (a closed port). */
public class HomeTest extends GameTest {

    @BeforeClass
    public static void startGame() throws Exception {
        // Must be set before start, which reads it to decide whether audio is disabled.
        audio = true;
        start("home", true);
    }

    @Before
    public void goHome() {
        // Runs on the render thread, so each test starts on the home screen whatever the previous
        // test left open.
        run(() -> game.goHomeScreen());
    }

    private static HomeScreen home() {
        return (HomeScreen) screen();
    }

    private static void restart() throws Exception {
        stop();
        start("home", false);
    }

    private static boolean musicPlaying() {
        return onRender(() -> Assets.backgroundSound.isPlaying());
    }

    private static GroupSettings openSettings() {
        GroupSettings settings = home().groupSettings;
        tap(image(Assets.home.findRegion("btnSetting")));
        // The settings group already exists on the home screen; tapping only makes it visible,
        // hence the wait.
        waitFor("the settings", settings::isVisible);
        return settings;
    }

    @Test
    public void musicAtStartFollowsSettingsWhoseTogglesAreKeptAndWhosePanelHidesOnCloseAndXAndOpensAgain() throws Exception {
        // Music plays at first because the data directory was emptied for this run.
        assertTrue(musicPlaying());
        GroupSettings settings = openSettings();
        tap(settings.btnSoundOn);
        tap(settings.btnEffectOn);
        SettingsData data = GameData.getInstance().settingsData;
        // btnEffectOff having a parent shows that the UI has swapped its buttons, not just the
        // saved flags.
        waitFor("music and effects off", () -> !data.isBackgroundSoundOn && !data.isEffectSoundOn && settings.btnEffectOff.hasParent());
        assertFalse(musicPlaying());
        tap(settings.btnClose);
        waitFor("closed", () -> !settings.isVisible());
        openSettings();
        tap(settings.btnExit);
        waitFor("closed by X", () -> !settings.isVisible());

        restart();
        // Music and effects were saved as off before the restart, so the new game starts silent.
        assertFalse(musicPlaying());
        GroupSettings again = openSettings();
        assertTrue(onRender(() -> again.btnSoundOff.hasParent() && again.btnEffectOff.hasParent() && !again.btnSoundOn.hasParent()));
        tap(again.btnSoundOff);
        tap(again.btnEffectOff);
        // Tapping the two Off buttons turns both settings back on, and the music starts playing
        // again.
        waitFor("music back on", () -> GameData.getInstance().settingsData.isEffectSoundOn && Assets.backgroundSound.isPlaying());
    }

    @Test
    public void vietnameseRebuildsHomeOnCloseAndTheNextStartKeepsIt() throws Exception {
        HomeScreen before = home();
        GroupLanguageSelector selector = openSettings().groupLanguageSelector;
        tap(before.groupSettings.btnLanguageSelector);
        waitFor("the languages", selector::isVisible);
        // Languages are listed by their own names, so the label text is Vietnamese.
        tap(label("Tiếng Việt"));
        waitFor("vi saved", () -> GameData.getInstance().languageData.selectedLanguageCode.equals("vi"));
        tap(selector.btnClose);
        // Closing the selector replaces the HomeScreen with a new instance, so the check compares
        // identity with the screen from before.
        waitFor("home rebuilt", () -> game.getScreen() instanceof HomeScreen && game.getScreen() != before);
        assertEquals("Trò chơi khác", home().groupMoreGame.labelTitle.getText().toString());

        restart();
        assertEquals("Trò chơi khác", home().groupMoreGame.labelTitle.getText().toString());
        // After the restart, the locale bundle itself is Vietnamese, not just the labels built
        // before.
        assertEquals("Đóng", onRender(() -> Util.locale.get("close")));
    }

    @Test
    public void aLanguageCodeWithoutItsOwnFileFallsBackToLangProperties() {
        run(() -> Util.loadLanguage("en"));
        // Loading "en" leaves Util.locale as the very defaultLocale object.
        assertSame(Util.defaultLocale, Util.locale);
        assertEquals("More games", Util.getTextLocale("moreGame"));
    }

    @Test
    public void moreGamesOpensTheStoreLinksClosesOnXAndOpensAgain() {
        List<String> opened = new ArrayList<>();
        // Records each URI and reports success instead of opening a browser; it stays installed
        // for the rest of the run.
        Gdx.net = new Lwjgl3Net(DesktopLauncher.configuration()) {
            @Override
            public boolean openURI(String uri) {
                opened.add(uri);
                return true;
            }
        };
        GroupMoreGame more = home().groupMoreGame;
        for (String game : Arrays.asList("raltebex_tlmn", "raltebex_maubinh")) {
            tap(image(Assets.home.findRegion("btnMoregame")));
            waitFor("more games", more::isVisible);
            tap(image(Assets.moreGame.findRegion(game)));
            // Each pass adds one URI, so the list holds 1 after the first game and 2 after the
            // second.
            waitFor("the store", () -> opened.size() == (game.endsWith("tlmn") ? 1 : 2));
            tap(more.btnExit);
            waitFor("closed", () -> !more.isVisible());
        }
        assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=githit.game.tlmn",
                "https://play.google.com/store/apps/details?id=com.maubinh.binhxapxam"), opened);
    }

    @Test
    public void leaderboardSaysItCannotLoadWhenTheServerIsDown() {
        tap(image(Assets.home.findRegion("btnRank")));
        // start pointed the leaderboard URL at a closed local port, so the request fails and this
        // message shows.
        waitForLabel("TRY AGAIN LATER T_T");
        assertTrue(screen() instanceof LeaderboardScreen);
    }
}
