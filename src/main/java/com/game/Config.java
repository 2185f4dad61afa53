/*
 * Central store of constants for gameplay timing, money thresholds, colours, sizes and round
 * states, plus mutable layout values. The logical width is fixed at 720 units.
 * updateSizeBaseOnScreen derives the height from the real screen's aspect ratio and recomputes the
 * centre and pile positions from it. Values read before that call, or copied by reference before
 * it, keep the defaults computed from a height of 1280.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {
    public static final int OVER_BET_ITEM_COUNT_TO_SHOW_DIALOG_DELTA= 3;

    public static final int TIME_BAUCUA_COUNTDOWN = 15;
    public static final int TIME_BAUCUA_COUNTDOWN_TUTORIAL = 10;

    public static final int AMOUNT_OF_ITEM_USER_CAN_BET = 15;

    public static final int NUMBER_OF_ITEM_TO_BET_TO_ICREASE = 10;

    public static final int MONEY_WHEN_POOR =200000;

    public static final int MONEY_WHEN_POOR_DOG =50000;

    public static final int MONEY_WHEN_IS_POOR = 20000;

    public static final int EMULATOR_TRANSLATION_Y = 0;
    public static final int X2_DAILY_GIFT = 2;


    public static final String CURRENCY_COIN = "COIN";
    public static final String CURRENCY_DIAMOND = "DIAMOND";
    public static final String CURRENCY_TICKET = "TICKET";

    /**
     * WIDTH is never changed by the shown code; HEIGHT is replaced in updateSizeBaseOnScreen.
     */
    public static float WIDTH     = 720;
    public static float HEIGHT    = 1280;
    // Default layout values; updateSizeBaseOnScreen recomputes most of them for the real screen.
    public static Vector2 CENTER = new Vector2(WIDTH/2, HEIGHT/2);
    public static Vector2 PLAYING_CENTER = new Vector2(WIDTH/2, HEIGHT/2);
    public static Vector2 DRAW_PILE_POS = new Vector2(-150, HEIGHT*0.25f);
    public static Vector2 USER_MONEY_POS = new Vector2(0, -60);
    /**
     * Computed once from the default CENTER (y = 640), giving y = -290; updateSizeBaseOnScreen
     * does not recompute it or USER_MONEY_POS.
     */
    public static Vector2 MONEY_TO_BET_ERROR_MESSAGE_POS = new Vector2(0, -CENTER.y + 350);
    /**
     * The final fields below fix only the reference: each Vector2 or Color is still a shared
     * mutable object, so changing it in place would affect every user.
     */
    public static final Vector2 BTN_ICON_SIZE = new Vector2(90, 85);
    public static final Vector2 BTN_FEATURE_SIZE = new Vector2(115, 120);
    public static final Vector2 BTN_SIZE = new Vector2(205, 85);
    public static final Vector2 BOX_SIZE = new Vector2(260, 130);
    public static final Vector2 PLAYER_AVATAR_SIZE = new Vector2(80, 80);
    public static final Integer PLAYER_AVATAR_ID_MIN = 1;
    public static final Integer PLAYER_AVATAR_ID_MAX = 15;
    /**
     * libGDX parses each int as an RGBA8888 value.
     */
    public static final Color COLOR_BLUE = new Color(0x5DB6E6FF);
    public static final Color COLOR_RED = new Color(0x8E0D0DFF);
    public static final Color COLOR_YELLOW = new Color(0xFFEB00FF);
    public static final Color COLOR_WHITE = new Color(0xFFFFFFFF);
    public static final Color COLOR_GREY = new Color(0xEEDEB5FF);
    public static final Color COLOR_GREY_b5 = new Color(0xEEDEB533);
    public static final Color COLOR_GREEN = new Color(0x25DD12FF);

    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=game.baucua.tomca";

    /**
     * Identifiers for the phases of a round; the three values are distinct so they can be compared
     * directly.
     */
    public static final int STATE_COUNTDOWN = 0;
    public static final int STATE_ANIMATE_TO_SHOW_RESULT = 1;
    public static final int STATE_SHOW_RESULT = 2;
    public static final float PLATE_SPEED_MOVE = 0.7f;
    public static final float PLATE_SPEED_SHAKE = 0.25f;
    public static final float SHOW_ITEM_RESULT_TIME = 1.6f;
    public static final float REFUND_MONEY_ITEM_TO_PLAYER_TIME = 1f;
    public static final float REFUND_MONEY_ITEM_TO_PLAYER_MOVE_TIME = 0.7f;
    public static final float REFUND_MONEY_ITEM_TO_PLAYER_MOVE_DELTA_TIME_DELAY = 0.03f;
    public static final int SHOW_INTERSTITIALADS_COUNTDOWN = 90000;

    /**
     * Starts at 1280 × 0.45 = 576 and is overwritten with the screen-based value.
     */
    public static float BUILDING_PILE_POS_Y = HEIGHT * 0.45f;
    /**
     * Zeros until updateSizeBaseOnScreen fills in the five horizontal positions.
     */
    public static List<Float> BUILDING_PILES_POS_X = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 0f));

    /**
     * The entries "1" to "15" match the range PLAYER_AVATAR_ID_MIN to PLAYER_AVATAR_ID_MAX.
     */
    public static final List<String> LIST_AVATAR  = new ArrayList<String>(Arrays.asList(
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15"
    ));
    public static final List<String> LIST_FRAME  = new ArrayList<String>(Arrays.asList(
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10"
    ));

    /**
     * Keeps the width at 720 and scales the height by the screen's height-to-width ratio. For a
     * 1080 × 2340 screen the ratio is about 2.1667, so HEIGHT = 1560, CENTER = (360, 780),
     * PLAYING_CENTER = (360, 702), DRAW_PILE_POS = (-150, 468), and the pile x values are 86.4,
     * 223.2, 360, 496.8 and 633.6.
     */
    public static void updateSizeBaseOnScreen() {
        // Float division, so a zero screen width gives Infinity or NaN instead of throwing.
        float coefficient = (float)Gdx.graphics.getHeight()/(float)Gdx.graphics.getWidth();
        HEIGHT = coefficient * WIDTH;
        // New Vector2 and list objects are assigned here, so any reference taken earlier still
        // points at the old values.
        CENTER= new Vector2(WIDTH/2, HEIGHT/2);
        PLAYING_CENTER= new Vector2(CENTER.x, HEIGHT * 0.45f);
        DRAW_PILE_POS= new Vector2(-150, HEIGHT*0.3f);

        BUILDING_PILE_POS_Y =HEIGHT * 0.45f ;
        BUILDING_PILES_POS_X = new ArrayList<>(Arrays.asList(WIDTH * 0.12f, WIDTH * 0.31f, WIDTH * 0.5f, WIDTH * 0.69f, WIDTH * 0.88f));
    }
}
