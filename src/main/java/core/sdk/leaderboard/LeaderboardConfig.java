/*
 * Mutable static settings for the leaderboard: tag names derived from one game id, the service
 * base URL, layout sizes and positions computed from the game's screen constants, and the skin,
 * fonts and labels taken from the shared assets.
 */
package core.sdk.leaderboard;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.game.Assets;
import com.game.Config;

public class LeaderboardConfig {

    public static float                 FONT_SCALE          = 0.5f;

    public static String                GAME_ID                     = "game_raltebex_baucua";
    /**
     * Derived once when the class initializes, so reassigning GAME_ID later leaves these tags
     * unchanged.
     */
    public static String                GAME_LEADERBOARD_COINS      = GAME_ID + "_coins";
    public static String                GAME_LEADERBOARD_COINS_WEEK = "game_leaderboard_score_week_";
    public static String                GAME_LEADERBOARD_DIAMONDS   = GAME_ID + "_diamond";
    public static String                GAME_LEADERBOARD_OFFLINE    = GAME_ID + "_offline";

    /**
     * Read from the leaderboard.url system property when the class loads; request paths are
     * appended to it.
     */
    public static String                SERVICE_URL             = System.getProperty("leaderboard.url", "http://api.studio.example/api/v1/gamesdk");
    public static Vector2 LOGO_SIZE               = new Vector2(200,200);
    public static Vector2 LOGO_POSITION           = new Vector2(Config.WIDTH / 2f, Config.HEIGHT - 275);
    /**
     * The table is 100 narrower than Config.WIDTH, so a width of 720 gives 620, and each row is
     * 620 by 80.
     */
    public static Vector2 TABLE_SIZE              = new Vector2(Config.WIDTH - 100, 1000);
    public static Vector2 TABLE_POSITION          = new Vector2(Config.WIDTH / 2f, Config.CENTER.y);
    public static Vector2 TABLE_ROW_SIZE          = new Vector2(TABLE_SIZE.x, 80);
    /**
     * Copied from Assets when this class initializes, so Assets must be loaded before first use or
     * these keep the earlier value.
     */
    public static Skin                  skin                    = Assets.skin;

    public static BitmapFont            FONT_TEXT               = Assets.font;
    public static BitmapFont            FONT_NUMBER             = Assets.font;
    public static String                TAG_TEXT_COINS              = "Coins";
    public static String                TAG_TEXT_DIAMONDS           = "Diamonds";
    public static String                TAG_TEXT_CHILD_WEEK         = "Week";
    public static String                TAG_TEXT_CHILD_ALLTIME      = "All Time";
}
