/*
 * Drives the user-info, achievements, language, shop and loading screens through taps and typed
 * keys, with one game and one local leaderboard server shared by all its tests. startGame starts
 * the server and sets leaderboard.url to its address before it starts the game. stopServer stops
 * the server after the last test. Each test opens a screen through a game call inside run and acts
 * on the actors it finds. It then checks GameData in memory, and often what DataStorage loads
 * back, so a change is seen both applied and saved.
 */
package com.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.classes.commongroups.GroupBtnBack;
import com.game.classes.commongroups.GroupBtnSelectLanguage;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.classes.commongroups.GroupUser;
import com.game.data.GameData;
import com.game.data.LanguageData;
import com.game.data.UserData;
import com.game.data.UserItemsData;
import com.game.screens.HomeScreen;
import com.game.screens.LoadingScreen;
import com.game.screens.ShopScreen;
import com.game.screens.UserInfoScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import core.DataStorage;
import core.classes.ActorDrawRegionOfTexture;
import core.classes.Util;
import core.sdk.achievements.ui.AchievementsScreen;
import core.sdk.achievements.ui.groups.GroupAchievementsItem;
import core.sdk.leaderboard.LeaderboardData;
import leaderboard.LeaderboardServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScreensTest extends GameTest {
    static LeaderboardServer server;

    @BeforeClass
    public static void startGame() throws Exception {
        server = LeaderboardServer.start(0);
        // Set before start, so the property already holds this server's address when the game
        // starts.
        System.setProperty("leaderboard.url", server.url());
        start("screens", true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void userInfoEditsTheNameAndAvatarThenContinuesHome() throws Exception {
        // The token from registration is needed below to build the leaderboard query, so the test
        // waits for it before doing anything else.
        waitFor("a leaderboard user", () -> LeaderboardData.currentUser != null && LeaderboardData.currentUser.token != null);
        run(() -> game.goUserInfo());
        UserInfoScreen screen = (UserInfoScreen) screen();
        // The logo check compares the drawn texture by identity with Assets.logo.
        find(a -> a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == Assets.logo);
        assertEquals(Util.convertMoneyToShortString(GameData.getInstance().userData.wallet), screen.lblWallet.getText().toString());

        tap(screen.groupUserInfo);
        waitFor("the name editor", () -> screen.groupEditUserNameField.isVisible());
        tap(find(a -> a instanceof TextField));
        // Characters go through the stage, so they reach the TextField that the tap above
        // selected.
        run(() -> "Lan".chars().forEach(c -> screen.stage.keyTyped((char) c)));
        // The parent of the confirm label is tapped, as the control that holds the label.
        tap(label(Util.locale.get("confirm")).getParent());
        waitFor("the new name", () -> screen.lblName.getText().toString().equals("Lan"));
        assertEquals("Lan", DataStorage.loadData(UserData.class).name);
        String board = server.url() + "/leaderboard?leaderboard=x&token=" + LeaderboardData.currentUser.token;
        // The leaderboard endpoint is polled over HTTP until its JSON carries the new name, so the
        // rename must have reached the server and not just local storage.
        waitFor("the name on the leaderboard", () -> new String(new URL(board).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"name\":\"Lan\""));

        // Tapping the first child of the third board item, index 2, is expected to equip avatar
        // "3".
        tap(screen.groupScrollEditUserAvatarSelect.arrBoardItems.get(2).getChildren().first());
        waitFor("the avatar", () -> "3".equals(GameData.getInstance().userItemsData.avatarEquipped));
        assertEquals("3", DataStorage.loadData(UserItemsData.class).avatarEquipped);
        assertEquals(Assets.avatar.findRegion("3"), ((TextureRegionDrawable) screen.groupUserAvatar.imgAvatar.getDrawable()).getRegion());

        tap(label(Util.locale.get("continue")).getParent());
        waitFor("home", () -> game.getScreen() instanceof HomeScreen);
    }

    @Test
    public void achievementsListsProgressAndGoesBackHome() {
        run(() -> game.goAchievements());
        GroupUser user = (GroupUser) find(a -> a instanceof GroupUser);
        assertEquals(Util.convertMoneyToShortString(GameData.getInstance().userData.diamonds.intValue()), user.labelDiamond.getText().toString());
        assertTrue(findAll(a -> a instanceof GroupAchievementsItem).size() >= 5);
        assertFalse(findAll(a -> a instanceof ActorDrawRegionOfTexture).isEmpty());
        tap(find(a -> a instanceof GroupBtnBack));
        waitFor("home", () -> game.getScreen() instanceof HomeScreen);
    }

    @Test
    public void aLevelReachedPaysItsDiamondsOnce() {
        run(() -> game.goAchievements());
        // Example: with 100 diamonds here, setting gamePlayed to 3 and reopening achievements must
        // give 130. A further reopening must leave 130, so the levels reached pay 10 and 20 only
        // once each.
        int before = onRender(() -> GameData.getInstance().userData.diamonds);
        run(() -> {
            // The count is set before goAchievements in the same run, so the screen opens already
            // seeing three games played.
            GameData.getInstance().userData.gamePlayed = 3;
            game.goAchievements();
        });
        assertEquals(before + 10 + 20, (int) onRender(() -> GameData.getInstance().userData.diamonds));
        run(() -> game.goAchievements());
        assertEquals(before + 30, (int) onRender(() -> GameData.getInstance().userData.diamonds));
        assertTrue(screen() instanceof AchievementsScreen);
    }

    @Test
    public void languageScreenKeepsThePickAndRunsTheCallbackOnClose() {
        AtomicBoolean closed = new AtomicBoolean();
        run(() -> game.goLanguageSelectorScreen(() -> closed.set(true)));
        // Picks whichever of vi and en is not current, so the tap always changes the selection.
        String other = GameData.getInstance().languageData.selectedLanguageCode.equals("vi") ? "en" : "vi";
        tap(find(a -> a instanceof GroupBtnSelectLanguage && ((GroupBtnSelectLanguage) a).code.equals(other)));
        tap(((GroupLanguageSelector) find(a -> a instanceof GroupLanguageSelector)).btnClose);
        waitFor("the callback", closed::get);
        assertEquals(other, DataStorage.loadData(LanguageData.class).selectedLanguageCode);
    }

    @Test
    public void shopOpensEmpty() {
        run(() -> game.goShopScreen());
        Stage stage = ((ShopScreen) screen()).stage;
        // An opened shop stage must hold no actors at all.
        assertEquals(0, (int) onRender(() -> stage.getActors().size));
    }

    @Test
    public void loadingMenuShowsTheLoadingScreenThenHome() {
        run(() -> game.goLoadingMenu());
        assertTrue(screen() instanceof LoadingScreen);
        // The texture is taken while the loading screen is still showing, so its handle can be
        // checked after that screen is gone.
        Texture loading = ((TextureRegionDrawable) ((Image) find(a -> a instanceof Image)).getDrawable()).getRegion().getTexture();
        waitFor("home", () -> game.getScreen() instanceof HomeScreen);
        // libGDX sets a texture's handle to 0 when it is disposed, so this waits for the loading
        // screen to free its texture.
        waitFor("the loading texture freed", () -> loading.getTextureObjectHandle() == 0);
    }
}
