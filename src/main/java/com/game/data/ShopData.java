/*
 * Counts the reward videos the player has watched for free diamonds and for unlocking backgrounds,
 * each against a per-day allowance of one. It also keeps the date the object was created, and each
 * counter bump persists the whole object through GameData.saveData.
 */
package com.game.data;

import java.sql.Date;

public class ShopData {
    public Integer freeDiamondVideoCounter;
    public Integer freeDiamondVideoPerDay; // 1

    public Integer unlockBackgroundVideoCounter;
    public Integer unlockBackgroundVideoPerDay; // 1

    public String currentDate;

    public ShopData() {
        freeDiamondVideoCounter = 0;
        freeDiamondVideoPerDay = 1;

        unlockBackgroundVideoCounter = 0;
        unlockBackgroundVideoPerDay = 1;

        freeDiamondVideoCounter = 0;
        freeDiamondVideoPerDay = 1;

        unlockBackgroundVideoCounter = 0;
        unlockBackgroundVideoPerDay = 1;

        // Stored as text in the java.sql.Date form, which prints as year-month-day.
        currentDate = new Date(System.currentTimeMillis()).toString();
    }

    public void getFreeDiamond() {
        freeDiamondVideoCounter++;
        saveToFile();
    }

    public void viewVideoUnlockBackground() {
        unlockBackgroundVideoCounter++;
        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, ShopData.class);
    }
}
