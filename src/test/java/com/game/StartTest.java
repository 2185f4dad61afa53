/*
 * Starts the game twice in one test. A first run must show the tutorial and clear isFirstOpen.
 * Daily and online reward data dated yesterday are then saved, and the next start must show home
 * with both rolled over to today.
 */
package com.game;

import com.game.data.DailyRewardData;
import com.game.data.GameData;
import com.game.data.OnlineRewardData;
import com.game.screens.HomeScreen;
import com.game.screens.TutorialScreen;

import org.junit.Test;

import core.DataStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTest {

    @Test
    public void firstRunShowsTutorialAndTheNextStartHomeWithDailyDataRolledOver() throws Exception {
        start("start", true);
        assertTrue(screen() instanceof TutorialScreen);
        assertFalse(GameData.getInstance().userData.isFirstOpen);
        stop();

        // java.sql.Date.toString gives yyyy-mm-dd, the form the saved dates are compared in;
        // yesterday is now minus 86,400,000 ms.
        String today = new java.sql.Date(System.currentTimeMillis()).toString();
        String yesterday = new java.sql.Date(System.currentTimeMillis() - 24 * 3600 * 1000L).toString();
        DailyRewardData daily = new DailyRewardData();
        daily.lastDateGetReward = yesterday;
        daily.loginStreak = 3;
        DataStorage.saveData(daily, DailyRewardData.class);
        OnlineRewardData online = new OnlineRewardData();
        online.currentDate = yesterday;
        online.getRewardCounter = 2;
        DataStorage.saveData(online, OnlineRewardData.class);

        start("start", false);
        assertTrue(screen() instanceof HomeScreen);
        GameData data = GameData.getInstance();
        // Example: a streak of 3 from yesterday becomes 4, and the online counter of 2 resets to
        // 0.
        assertEquals(4, (int) data.dailyRewardData.loginStreak);
        assertEquals(today, data.dailyRewardData.lastDateGetReward);
        assertEquals(0, (int) data.onlineRewardData.getRewardCounter);
        assertEquals(today, data.onlineRewardData.currentDate);
    }
}
