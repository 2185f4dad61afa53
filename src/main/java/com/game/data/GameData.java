/*
 * Holds the singleton with every persisted data object and runs the startup sequence that fills
 * it. load first creates the instance, then loads each data class by reflection, fetches remote
 * configuration, resets per-day data when the date has changed, and connects the leaderboard. It
 * then prepares sound, playing state and backgrounds. The reset and later steps dereference loaded
 * fields, so they must run after the loads. Each data class saves itself back through saveData.
 */
package com.game.data;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.game.Assets;
import com.game.classes.PlayingData;

import core.DataStorage;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.platform.PlatformProxy;

import java.lang.reflect.Field;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class GameData {
    public static GameData instance = null;
    public SettingsData settingsData;
    public LanguageData languageData;
    public UserData userData;
    public UserItemsData userItemsData;
    public OnlineRewardData onlineRewardData;
    public LuckySpinnerData luckySpinnerData;
    public LuckySpinnerRemoteData luckySpinnerRemoteData;
    public RemoteConfigData remoteConfigData;
    public DailyRewardData dailyRewardData;
    public ArrBotData arrBotData;
    public ShopData shopData;
    public NotifyData notifyData;

    public static void load() {
        // init instance
        initInstance();

        loadData(SettingsData.class);

        loadData(LanguageData.class);

        loadData(UserData.class);

        loadData(OnlineRewardData.class);

        loadLuckySpinnerData();

        loadData(DailyRewardData.class);

        loadData(ArrBotData.class);

        loadData(UserItemsData.class);

        loadData(ShopData.class);

        loadData(NotifyData.class);

        // Must follow loadData(SettingsData) because it writes settingsData.gameLimitedTime.
        getRemoteConfigDataFromFireBase();

        // Reset daily data when the calendar day changes
        resetDailyRewardDataOnNewDay();
        resetOnlineRewardDataOnNewDay();
        resetShopDataOnNewDay();

        loadLeaderboardServices();

        loadDefaultAssets();

        restorePlayingData();

        initBackgroundData();
    }

    public static void initInstance() {
        if(instance == null) {
            instance = new GameData();
        }
    }

    public static GameData getInstance() {
        initInstance();
        return instance;
    }

    public static <T> void loadData(Class<T> dataClass) {
        initInstance();

        try {
            // The field name is derived from the class's simple name, so each data class needs a
            // matching public field here; otherwise getField throws and nothing is set.
            Field field = GameData.class.getField(Util.convertClassNameToFieldName(dataClass.getSimpleName()));
            // A field that is already loaded is kept, so calling load again does not replace it.
            // Any exception is swallowed and leaves the field as it was.
            if (field.get(instance) == null) {
                field.set(instance, DataStorage.loadData(dataClass));
            }
        } catch (Exception err) {
        }
    }

    public static <T> boolean saveData(T object, Class<T> dataClass) {
        return DataStorage.saveData(object, dataClass);
    }

    public static void resetOnlineRewardDataOnNewDay() {
        // Compared as yyyy-MM-dd strings, so any change of date, forward or back, recreates the
        // data with its defaults and saves it.
        String currentDay = new java.sql.Date(System.currentTimeMillis()).toString();
        String lastDay = instance.onlineRewardData.currentDate;

        if (!lastDay.equals(currentDay)) {
            instance.onlineRewardData = new OnlineRewardData();
            instance.onlineRewardData.saveToFile();
        }
    }

    public static void resetShopDataOnNewDay() {
        String currentDay = new java.sql.Date(System.currentTimeMillis()).toString();
        String lastDay = instance.shopData.currentDate;

        if (!lastDay.equals(currentDay)) {
            instance.shopData = new ShopData();
            instance.shopData.saveToFile();
        }
    }

    public static void resetDailyRewardDataOnNewDay() {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            String currentDay = new java.sql.Date(System.currentTimeMillis()).toString();
            String lastDay = instance.dailyRewardData.lastDateGetReward;

            java.util.Date firstDay = myFormat.parse(lastDay);
            java.util.Date secondDay = myFormat.parse(currentDay);
            long diff = secondDay.getTime() - firstDay.getTime();

            // Rounding absorbs a 23 or 25 hour gap, and 86,400,000 ms gives 1. One day advances
            // the streak, two or more restart it, and zero or a negative value leaves it alone.
            long diffDays = Math.round(diff / (1000.0 * 60 * 60 * 24));

            if (diffDays == 1) {
                instance.dailyRewardData.updateLoginStreak();
            } else if (diffDays >= 2) {
                instance.dailyRewardData.resetLoginStreak();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static void loadLeaderboardServices() {
        // The first action runs once the device user is found: it pushes the local name, updates
        // the user's leaderboard entry and requests the coins leaderboard. The second action, used
        // on failure, does nothing.
        LeaderboardService.getUserOfDevice(new RunnableAction() {
            @Override
            public void run() {
                LeaderboardService.updateCurrentUserName(GameData.getInstance().userData.name);

                GameData.getInstance().userData.updateUserLeaderboard();

                LeaderboardService.getLeaderboardUser(null, null, LeaderboardConfig.GAME_LEADERBOARD_COINS);
            }
        }, new RunnableAction() {
            @Override
            public void run() {

            }
        });
    }

    public static void loadLuckySpinnerData() {
        // Stores the remote or cached spinner config before the loads below read it.
        LuckySpinnerRemoteData.loadFromRemoteConfigData();

        loadData(LuckySpinnerRemoteData.class);

        loadData(LuckySpinnerData.class);
    }

    public static void loadDefaultAssets() {
        Assets.backgroundSound.setLooping(true);
        Assets.backgroundSound.setVolume(0.2f);

        if (getInstance().settingsData.isBackgroundSoundOn) {
            Assets.backgroundSound.play();
        }

    }

    public static void getRemoteConfigDataFromFireBase() {
        // A null value means nothing was fetched, and the previously saved string is left as it
        // is.
        String data = PlatformProxy.getInstance().analyticsController.getConfigStringValue("value_reward", null);
        if (data != null) {
            DataStorage.saveFile(RemoteConfigData.class.getName(), data);
        }

        loadData(RemoteConfigData.class);

        // Copied into settings on every load, so it replaces whatever limit the settings held.
        getInstance().settingsData.gameLimitedTime = getInstance().remoteConfigData.GAME_LIMITED_TIME;
    }

    public static void restorePlayingData() {
        PlayingData.setBetMoney(getInstance().settingsData.betMoney);
        PlayingData.setStockPileSize(getInstance().settingsData.stockPileSize);
    }

    public static void initBackgroundData() {
        BackgroundData.backgrounds = new HashMap<>();
        BackgroundData.backgrounds.put("bg1", Assets.bg1);
    }
}
