/*
 * Starts a LeaderboardServer on a free port, seeds seven players with coin and diamond scores
 * through its HTTP API, and only then starts the game pointed at it. own() reads the game's own
 * entry from the server using the token in LeaderboardData.currentUser. table() joins the label
 * texts of the shown table. Tests cover the sync at start, both boards, editing the name, the exit
 * button, and a server on which the game is the only player.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.data.GameData;
import com.game.screens.HomeScreen;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import core.DataStorage;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.data.ResponseDataLeaderboard;
import core.sdk.leaderboard.data.ResponseDataUser;
import core.sdk.leaderboard.data.User;
import core.sdk.leaderboard.services.UserService;
import core.sdk.leaderboard.ui.LeaderboardScreen;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardTable;
import core.sdk.leaderboard.ui.groups.GroupLeaderboardTags;
import leaderboard.LeaderboardServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The leaderboard against the stand-in server, filled with seven players on both boards. */
public class LeaderboardTest extends GameTest {
    // literals: LeaderboardConfig must not load before the game's assets
    static final String COINS = "game_raltebex_baucua_coins", DIAMONDS = "game_raltebex_baucua_diamond";
    static LeaderboardServer server;

    @BeforeClass
    public static void startServerAndGame() throws Exception {
        // Port 0 picks a free port; url() is the base that the seeding and the game both use.
        server = LeaderboardServer.start(0);
        // Set before start, so GameTest.start keeps this URL instead of a closed port.
        System.setProperty("leaderboard.url", server.url());
        String[] names = {"Ann", "Binh", "Chi", "Dung", "Em", "Giang", "Hoa"};
        for (int i = 0; i < names.length; i++) {
            // A /user request without a token creates a new user; its token then names that user
            // in the edit and score requests.
            String token = get(ResponseDataUser.class, "/user").data.user.token;
            get(ResponseDataUser.class, "/user/edit?token=" + token + "&name=" + names[i]);
            get(ResponseDataUser.class, "/user/score?token=" + token + "&score=" + (9 - i) * 1e6 + "&leaderboard=" + COINS);
            get(ResponseDataUser.class, "/user/score?token=" + token + "&score=" + (i + 1) + "&leaderboard=" + DIAMONDS);
        }
        // The game starts only after the server holds all seven players.
        start("leaderboard", true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void goHome() {
        run(() -> game.goHomeScreen());
    }

    private static <T> T get(Class<T> type, String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            // Parsed with the game's own Json configuration, so the response classes read the same
            // way the game reads them.
            return Util.getJsonConfig().fromJson(type, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The game's own entry on the server's board. */
    private static User own(String board) throws Exception {
        return get(ResponseDataLeaderboard.class, "/leaderboard?token=" + LeaderboardData.currentUser.token + "&leaderboard=" + board).data.user;
    }

    private static LeaderboardScreen openLeaderboard() {
        tap(image(Assets.home.findRegion("btnRank")));
        // The screen shows before its table exists; groupLeaderboardTable stays null until the
        // data has arrived.
        waitFor("the table", () -> game.getScreen() instanceof LeaderboardScreen && ((LeaderboardScreen) game.getScreen()).groupLeaderboardTable != null);
        return (LeaderboardScreen) screen();
    }

    /** The texts of the shown table, row by row: rank (from 4 on), name, score; the own row last. */
    private static String table(LeaderboardScreen screen) {
        // Depth-first order over the table's descendant labels reads row by row, left to right.
        return findAll(a -> a instanceof Label && screen.groupLeaderboardTable.isAscendantOf(a)).stream()
                .map(a -> ((Label) a).getText().toString()).collect(Collectors.joining(" "));
    }

    @Test
    public void atStartTheGamePushesItsNameAndWalletAndEveryWalletChangeUpdatesTheScore() throws Exception {
        // A restart runs the start-up sync inside this test, so its effect on the server can be
        // awaited.
        stop();
        start("leaderboard", false);
        // "Guest" is the name the game pushes for its own user, and the server score must equal
        // the local wallet.
        waitFor("name and wallet on the server", () -> own(COINS).name.equals("Guest")
                && own(COINS).score.equals(GameData.getInstance().userData.wallet));
        run(() -> GameData.getInstance().userData.changeWallet(1000));
        // The server score must follow the wallet again after the change.
        waitFor("the new wallet on the server", () -> own(COINS).score.equals(GameData.getInstance().userData.wallet));
    }

    @Test
    public void coinsListsTheTopSevenAndTheOwnRowWithItsRank() throws Exception {
        LeaderboardScreen screen = openLeaderboard();
        // Scores show in millions, so 9e6 reads "9m". The top three rows have no rank label, and
        // the own row shows rank 8 because seven players rank above it.
        String expected = "Ann 9m Binh 8m Chi 7m 4 Dung 6m 5 Em 5m 6 Giang 4m 7 Hoa 3m 8 " + own(COINS).name;
        // The regex drops the own row's trailing score, which depends on the wallet, before
        // comparing.
        waitFor("the coins table", () -> table(screen).replaceAll(" [0-9.]+m$", "").equals(expected));
    }

    @Test
    public void diamondsTagListsThatBoard() throws Exception {
        LeaderboardScreen screen = openLeaderboard();
        tap(screen.groupLeaderboardTags.tagDiamonds);
        // Highest diamonds come first, so Hoa with 7 leads and Ann with 1 is seventh; the own row
        // shows 0 diamonds.
        String expected = "Hoa 7 Giang 6 Em 5 4 Dung 4 5 Chi 3 6 Binh 2 7 Ann 1 8 " + own(DIAMONDS).name + " 0";
        waitFor("the diamonds table", () -> table(screen).equals(expected));
    }

    @Test
    public void tappingTheOwnRowEditsTheNameSavedOnTheServerAndShownInTheList() throws Exception {
        LeaderboardScreen screen = openLeaderboard();
        // The table's last child is the own row, and tapping it opens the name editor.
        tap(onRender(() -> screen.groupLeaderboardTable.getChildren().peek()));
        waitFor("the name editor", () -> screen.groupEditUserInfo.isVisible());
        TextField field = (TextField) find(a -> a instanceof TextField);
        // A name with diacritics also checks that non-ASCII text survives the trip to the server
        // and back.
        run(() -> field.setText("Lê Văn An"));
        tap(label("Close"));
        waitFor("the name on the server", () -> own(COINS).name.equals("Lê Văn An"));
        waitForLabel("Lê Văn An");
        // The surrounding spaces pin the name to the own row, right after its rank 8 and before
        // its score.
        assertTrue(table(screen).contains(" 8 Lê Văn An "));
    }

    @Test
    public void theXGoesHome() {
        tap(openLeaderboard().imgBtnExit);
        waitFor("home", () -> game.getScreen() instanceof HomeScreen);
    }

    @Test
    public void aBoardOfFewerThanSevenListsItsPlayersAndClosingTheNameEditorLeavesOneScreen() throws Exception {
        // the start's sync answers rewrite the stored user: let them land before it is deleted
        waitFor("the start's sync", () -> LeaderboardData.dataLeaderboard != null
                && own(COINS).score.equals(GameData.getInstance().userData.wallet)
                && own(DIAMONDS).score == GameData.getInstance().userData.diamonds.doubleValue());
        // Extra time for answers that are still in flight after the conditions above hold.
        sleep(500);
        // a new server knows nobody: the game signs up there and is alone on the board
        LeaderboardServer other = LeaderboardServer.start(0);
        // The stored user file; its contents are kept in saved so the finally block can write them
        // back.
        FileHandle file = Gdx.files.local(DataStorage.DATA_PATH + User.class.getName());
        String saved = file.readString();
        try {
            run(() -> {
                // Switching the URL and deleting the stored user in one render-thread call, so no
                // request can run between the two steps.
                LeaderboardConfig.SERVICE_URL = other.url();
                file.delete();
            });
            LeaderboardScreen screen = openLeaderboard();
            // guest_1 with 0 shows twice: once as the only ranked row and once as the own row,
            // with no rank label on either.
            waitFor("the one player", () -> table(screen).equals("guest_1 0 guest_1 0"));
            GroupLeaderboardTable shown = screen.groupLeaderboardTable;
            tap(onRender(() -> shown.getChildren().peek()));
            waitFor("the name editor", () -> screen.groupEditUserInfo.isVisible());
            tap(label("Close"));
            waitFor("the rebuilt table", () -> screen.groupLeaderboardTable != shown);
            // Exactly one table and one tags group: closing the editor replaced them rather than
            // adding new ones.
            assertEquals(1, findAll(a -> a instanceof GroupLeaderboardTable).size());
            assertEquals(1, findAll(a -> a instanceof GroupLeaderboardTags).size());
        } finally {
            run(() -> {
                // Restored even if an assertion fails, so later tests run against the seeded
                // server with the original user.
                LeaderboardConfig.SERVICE_URL = server.url();
                file.writeString(saved, false);
                // Reloads the restored file so the game's in-memory user matches it again.
                UserService.loadUserFromStorage();
            });
            other.stop();
        }
    }
}
