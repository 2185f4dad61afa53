/*
 * Static helpers for a libGDX game: localized text lookup, number and time formatting, animated
 * counters on labels, asset loading from internal files, random values, actor sizing and
 * positioning, and button states. The two I18NBundle fields are shared state: init or loadLanguage
 * must run before getTextLocale or the short money formatters, which read locale directly. Text
 * lookups fall back from the selected-language bundle to the base bundle. The counter animations
 * re-read the label's text on every tick, so the label must already show a number in the matching
 * format.
 */
package core.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.Timer;
import com.game.data.GameData;
import com.game.data.LanguageData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Random;

public class Util {

    /**
     * Bundle for the chosen language. It is the same object as defaultLocale when no file exists
     * for that code.
     */
    public static I18NBundle locale;
    public static I18NBundle defaultLocale;
    /**
     * Set by both init and loadLanguage. init returns early once it is true, while loadLanguage
     * always reloads.
     */
    public static boolean initted = false;

    public static String getTextLocale(String key, Object... args) {
        // args fill the format specifiers in the translated text; a value "Level %d" with 3 gives
        // "Level 3".
        return String.format(getTextLocale(key), args);
    }

    public static String getTextLocale(String key) {
        // Any failure here, such as a key missing from the language bundle, retries the base
        // bundle. A key absent there too still throws.
        try {
            return locale.get(key);
        } catch (Exception e) {
            return defaultLocale.get(key);
        }
    }

    public static void loadLanguage() {
        loadLanguage(GameData.getInstance().languageData.selectedLanguageCode);
    }

    public static void loadLanguage(String selectedLanguageCode) {
        // Language files sit under i18n as lang_<code>, so the code "fr" looks for i18n/lang_fr.
        FileHandle filePath = Gdx.files.internal("i18n/lang_" + selectedLanguageCode);
        // The base bundle is loaded first so it already exists for the fallback below.
        defaultLocale = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), new Locale(""));
        try {
            locale = I18NBundle.createBundle(filePath, new Locale(""));
        } catch (MissingResourceException e) {
            locale = defaultLocale;
        }
        initted = true;
    }

    public static String getDeviceLang() {
        return Locale.getDefault().getLanguage();
    }
    public static void init() {
        if (initted) {
            return;
        }
        // A stored language choice wins. With empty language data, the device language is used
        // instead.
        String deviceLanguageCode = Locale.getDefault().getLanguage();
        // Creates the language data on first run so the isEmpty check below has an object to call.
        if (GameData.getInstance().languageData == null) {
            GameData.getInstance().languageData = new LanguageData();
        }
        String code = GameData.getInstance().languageData.isEmpty() ? deviceLanguageCode : GameData.getInstance().languageData.selectedLanguageCode;
        FileHandle filePath = Gdx.files.internal("i18n/lang_" + code);

        defaultLocale = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), new Locale(""));
        try {
            locale = I18NBundle.createBundle(filePath, new Locale(""));
        } catch (MissingResourceException e) {
            locale = defaultLocale;
        }

        initted = true;
    }

    /**
     * Formats whole numbers with '.' as the thousands separator. The pattern has no fraction
     * digits, so 1234567.8 becomes "1.234.568".
     */
    public static String convertMoneyToString(double money) {
        DecimalFormatSymbols sym = new DecimalFormatSymbols();
        sym.setGroupingSeparator('.');
        DecimalFormat df = new DecimalFormat("###");
        df.setDecimalFormatSymbols(sym);
        df.setGroupingSize(3);
        df.setGroupingUsed(true);
        return df.format(money);
    }

    public static String convertMoneyToShortString(double money) {
        String moneyWithLetter = "";
        // Keeps at most one decimal and appends a localized suffix; 2,500,000 becomes 2.5 with
        // money_m. Values under 1000 get no suffix, and the decimal mark follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("#.#");
        // Math.abs lets negative amounts take suffixes too; -1500 gives -1.5 with money_k.
        if (Math.abs(money) >= 1000000000) {
            money = money / 1000000000;
            moneyWithLetter = locale.get("money_b");
        } else if (Math.abs(money) >= 1000000) {
            money = money / 1000000;
            moneyWithLetter = locale.get("money_m");
        } else if (Math.abs(money) >= 1000) {
            money = money / 1000;
            moneyWithLetter = locale.get("money_k");
        }
        return String.format("%s%s", df.format(money), moneyWithLetter);
    }

    public static String convertMoneyToShortString(Double money) {
        // Boxed variant: null yields an empty string, and other values scale exactly as in the
        // primitive version.
        if (money == null) {
            return "";
        }
        String moneyWithLetter = "";
        DecimalFormat df = new DecimalFormat("#.#");
        if (Math.abs(money) >= 1000000000) {
            money = money / 1000000000;
            moneyWithLetter = locale.get("money_b");
        } else if (Math.abs(money) >= 1000000) {
            money = money / 1000000;
            moneyWithLetter = locale.get("money_m");
        } else if (Math.abs(money) >= 1000) {
            money = money / 1000;
            moneyWithLetter = locale.get("money_k");
        }
        return String.format("%s%s", df.format(money), moneyWithLetter);
    }

    public static String convertMillisToMinuteAndSecond(long millisecond) {
        // Truncates to whole seconds, so 59,999 ms shows "00:59".
        return convertSecondsToMinuteAndSecond((int) (millisecond / 1_000));
    }

    public static String convertSecondsToMinuteAndSecond(int seconds) {
        // Minutes are not wrapped into hours; 3,725 s gives "62:05".
        int minute = seconds / 60;
        int second = seconds % 60;

        String min, sec;
        min = minute + "";
        if (minute < 10)
            min = "0" + min;
        sec = second + "";
        if (second < 10)
            sec = "0" + sec;

        return min + ":" + sec;
    }

    /**
     * Same formatting for long values, for spans beyond int range.
     */
    public static String convertSecondsToMinuteAndSecond(long seconds) {
        long minute = seconds / 60;
        long second = seconds % 60;

        String min, sec;
        min = minute + "";
        if (minute < 10)
            min = "0" + min;
        sec = second + "";
        if (second < 10)
            sec = "0" + sec;

        return min + ":" + sec;
    }

    public static void setAlpha(Actor actor, float alpha) {
        // Applied as an instant action, so the change lands on the next act of the stage rather
        // than at once.
        actor.addAction(Actions.alpha(alpha));
    }

    public static void increaseNumberAnimation(final Label label, double src, final double des, float time) {
        // Aims for 60 ticks per second. The interval reduces to 1/60 s, and the step is the
        // distance split over time*60 ticks, rounded up: from 0 to 1000 in 1 s the step is
        // ceil(1000/60) = 17, giving about 59 ticks.
        float speed = 60;
        double value = Math.ceil(Math.abs((float) (des - src) / (speed * time)));
        final Timer timer = new Timer();

        float interval = time / (speed * time);

        final double valueIncreasePerStep = src > des ? -value : value;
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // Removing '.' undoes the grouping from convertMoneyToString, so the label's text
                // serves as the running value. Anything else written to the label mid-run changes
                // the count.
                double currentValue = Double.parseDouble(label.getText().replace(".", "").toString());
                double valueIncrease = currentValue + valueIncreasePerStep;
                // The step that reaches or passes the target snaps to it, shows negative targets
                // as 0, and stops this Timer. Equal start and end values finish on the first tick.
                if ((valueIncreasePerStep >= 0 && valueIncrease >= des)
                        || (valueIncreasePerStep <= 0 && valueIncrease <= des)) {
                    if (des < 0) {
                        label.setText(Util.convertMoneyToString(0));
                    } else {
                        label.setText(Util.convertMoneyToString(des));
                    }
                    timer.stop();
                    timer.clear();
                } else  {
                    label.setText(Util.convertMoneyToString(valueIncrease));
                }
            }
        }, 0, interval);
    }

    public static void increaseNumberAnimation(final Label label, final int src, final int des, float time, float delay) {
        // Always plans 100 ticks spaced time/100 apart, with a step of ceil(|des-src|/100).
        // Starting at 0 toward 250, the step is 3 and the count finishes on the 84th tick.
        final int value = (int) Math.ceil(Math.abs((des - src) / 100f)) ;
        final int valueIncreasePerStep = src > des ? -value : value;
        final Timer timer = new Timer();

        float interval = time / 100f;

        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // The label must hold a plain integer; grouped text such as "1.000" will not
                // parse.
                int currentValue = Integer.parseInt(label.getText().toString());
                int valueIncrease = currentValue + valueIncreasePerStep;
                if ((valueIncreasePerStep >= 0 && valueIncrease >= des)
                        || (valueIncreasePerStep <= 0 && valueIncrease <= des)) {
                    if (des < 0) {
                        label.setText(String.valueOf(0));
                    } else {
                        label.setText(String.valueOf(des));
                    }
                    timer.stop();
                    timer.clear();
                } else  {
                    label.setText(String.valueOf(valueIncrease));
                }
            }
        }, delay, interval);
    }


    public static Texture getTextureFromInternal(String path) {
        // Each call creates a new Texture, which the caller must dispose.
        return new Texture(Gdx.files.internal(path));
    }

    public static ParticleEffect getParticleFromInternal(String particleEffectPath, String particleImageDir) {

        ParticleEffect particleEffect = new ParticleEffect();
        // Images named inside the effect file are resolved relative to particleImageDir.
        particleEffect.load(Gdx.files.internal(particleEffectPath), Gdx.files.internal(particleImageDir));
        return particleEffect;
    }

    public static ParticleEffect getParticleFromInternal(String particleEffectPath, TextureAtlas atlas) {
        ParticleEffect particleEffect = new ParticleEffect();
        // Atlas variant: the effect's images are looked up as regions in the given atlas.
        particleEffect.load(Gdx.files.internal(particleEffectPath), atlas);
        return particleEffect;
    }

    public static Music getMusicFromInternal(String musicPath) {
        // The returned Music is the caller's to dispose.
        return Gdx.audio.newMusic(Gdx.files.internal(musicPath));
    }

    public static float[] randomOutsideRectangle(float rectangleWidth, float rectangleHeight, float gap) {
        float x;
        float y;
        // p is a uniform distance along the perimeter, so longer sides get more points, and each
        // point is pushed gap units outward. With width 100 and height 50, p = 130 lands on the
        // right edge at (100+gap, 30).
        float p = (float) (Math.random() * (2 * rectangleWidth + 2 * rectangleHeight));
        if (p < rectangleWidth + rectangleHeight) {
            if (p < rectangleWidth) {
                x = p;
                y = -gap;
            } else {
                x = rectangleWidth + gap;
                y = p - rectangleWidth;
            }
        } else {
            // Subtracts the bottom and right lengths so p then measures along the top edge,
            // running from the right corner leftward.
            if ((p = p - rectangleWidth - rectangleHeight) < rectangleWidth) {
                x = rectangleWidth - p;
                y = rectangleHeight + gap;
            } else {
                x = -gap;
                y = rectangleWidth + (rectangleHeight - p);
            }
        }
        return new float[]{x, y};
    }

    public static int getRandomNumberInRange(int min, int max) {

        // Both bounds are inclusive: (1, 3) yields 1, 2 or 3, and equal bounds return that value.
        if (min > max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    public static String getCurrentTimeStamp() {
        try {
            // Local time in the default time zone, as year-month-day and 24-hour
            // hours:minutes:seconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Json getJsonConfig() {
        // Writes no class names and writes every field even at default values, skips unknown
        // fields when reading, and emits strict JSON.
        Json json = new Json();
        json.setTypeName(null);
        json.setUsePrototypes(false);
        json.setIgnoreUnknownFields(true);
        json.setOutputType(JsonWriter.OutputType.json);
        return json;
    }

    public static String convertClassNameToFieldName(String simpleName) {
        // Lowercases only the first character, turning "GameData" into "gameData". Null and
        // one-character names come back unchanged.
        if (simpleName == null || simpleName.length() <= 1) {
            return simpleName;
        }
        StringBuilder simpleNameString = new StringBuilder(simpleName);
        simpleNameString.setCharAt(0, Character.toLowerCase(simpleNameString.charAt(0)));
        return simpleNameString.toString();
    }

    /**
     * Debug dump: each row starts on a new line with values right-aligned in 4 characters. row and
     * col bound the loops, not the array lengths.
     */
    public static void printMatrixInt(int[][] matrix, int row, int col) {
        for (int i = 0; i < row; i++) {
            System.out.println();
            for (int j = 0; j < col; j++) {
                System.out.print(String.format("%4d", matrix[i][j]));
            }
        }
    }

    /**
     * Same layout for actor z-indices, with -1 for empty cells.
     */
    public static void printMatrixZIndex(Actor[][] actors, int row, int col) {
        for (int i = 0; i < row; i++) {
            System.out.println();
            for (int j = 0; j < col; j++) {
                if (actors[i][j] != null) {
                    System.out.print(String.format("%4d", actors[i][j].getZIndex()));
                } else {
                    System.out.print(String.format("%4d", -1));
                }
            }
        }
    }

    /**
     * Compares array contents rather than references, since List.contains on arrays would check
     * identity.
     */
    public static boolean isArrayInList(List<int[]> list, int[] arr) {
        for (int[] item : list) {
            if (Arrays.equals(item, arr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any failure to open the link is caught and only logged to stdout.
     */
    public static void openUrl(String url) {
        try {
            Gdx.net.openURI(url);
        } catch (Exception e) {
            System.out.println("Can not open store");
        }
    }

    public static float getActualHeight(Actor actor, float newWidth) {
        // Keeps the aspect ratio: a 200x100 actor at width 50 gets height 25. A zero-width actor
        // yields infinity or NaN.
        return newWidth / actor.getWidth() * actor.getHeight();
    }

    public static Actor setActualSizeByWidth(Actor actor, float newWidth) {
        float newHeight = Util.getActualHeight(actor, newWidth);
        actor.setSize(newWidth, newHeight);
        return actor;
    }

    public static float getActualWidth(Actor actor, float newHeight) {
        // Inverse of getActualHeight: height 50 on a 200x100 actor gives width 100.
        return newHeight / actor.getHeight() * actor.getWidth();
    }

    public static Actor setActualSizeByHeight(Actor actor, float newHeight) {
        float newWidth = Util.getActualWidth(actor, newHeight);
        actor.setSize(newWidth, newHeight);
        return actor;
    }

    public static String getShortStringByLength(String s, int length) {
        // Strings shorter than length pass unchanged. A string of exactly that length still gets
        // "..." appended after its full text.
        if (s == null) {
            return "";
        } else if (s.length() < length) {
            return s;
        } else {
            return s.substring(0, length) + "...";
        }
    }

    public static Vector2 getActorPositionOnStage(Actor actor) {
        // Starts from the actor's center in its parent's space and adds each ancestor's
        // bottom-left position. Ancestor scale and rotation are not applied.
        Vector2 actorPos = new Vector2(actor.getX(Align.center), actor.getY(Align.center));
        while (actor.hasParent()) {
            actor = actor.getParent();
            Vector2 parentPos = new Vector2(actor.getX(), actor.getY());
            actorPos.x += parentPos.x;
            actorPos.y += parentPos.y;
        }

        return actorPos;
    }

    public static int getCurrentWeekNumberOfYear() {
        // Week numbering follows the default locale's rules for the first day of the week.
        Calendar currentCal = new GregorianCalendar();
        currentCal.setTime(new Date());
        return currentCal.get(Calendar.WEEK_OF_YEAR);
    }

    public static int getCurrentYear() {
        Calendar currentCal = new GregorianCalendar();
        currentCal.setTime(new Date());
        return currentCal.get(Calendar.YEAR);
    }

    public static void addEffectRunParallax(Actor backImage, Actor midImage, Actor frontImage) {
        // The three layers bob and tilt with growing amplitudes of 10, 13 and 15. The middle and
        // front layers sink more slowly (1.3 s and 1.5 s) than they rise, so the layers drift out
        // of phase while the relative moves cancel each cycle.
        backImage.addAction(Actions.forever(Actions
                .sequence(Actions.parallel(Actions.rotateBy(-10, 1f), Actions.moveBy(0, 10, 1f)),
                        Actions.parallel(Actions.rotateBy(10, 1f),
                                Actions.moveBy(0, -10, 1f)))));
        midImage.addAction(Actions.forever(Actions
                .sequence(Actions.parallel(Actions.rotateBy(13, 1f), Actions.moveBy(0, 13, 1f)),
                        Actions.parallel(Actions.rotateBy(-13, 1f),
                                Actions.moveBy(0, -13, 1.3f)))));
        frontImage.addAction(Actions.forever(Actions
                .sequence(Actions.parallel(Actions.rotateBy(15, 1f), Actions.moveBy(0, 15, 1f)),
                        Actions.parallel(Actions.rotateBy(-15, 1f),
                                Actions.moveBy(0, -15, 1.5f)))));
    }

    /**
     * Sums every value in the map; an empty map gives 0.
     */
    public static float calculateTotalValueInHashmap(HashMap<String, Float> list) {
        float total = 0;
        for (Float value : list.values()) {
            total += value;
        }
        return total;
    }

    public static void disableButton(Group button, Label buttonText, Image buttonImage) {
        // Touchability changes through an action, so it applies on the next act, while both
        // visuals are dimmed to dark gray at once.
        button.addAction(Actions.touchable(Touchable.disabled));
        buttonText.setColor(new Color(Color.DARK_GRAY));
        buttonImage.setColor(Color.DARK_GRAY);
    }

    public static void enableButton(Group button, Label buttonText, Image buttonImage) {
        // Reverse of disableButton: restores touch input and a white tint.
        button.addAction(Actions.touchable(Touchable.enabled));
        buttonText.setColor(new Color(Color.WHITE));
        buttonImage.setColor(new Color(Color.WHITE));
    }

    public static String getDeviceID() {
        return "123456789ABCXYZ";
    }

    public static void main(String[] args) {

    }
}
