/*
 * Tracks a seven-day login streak, the reward slots claimed in it, and the date of the last streak
 * change, saving after every change.
 */
package com.game.data;

import java.sql.Date;

public class DailyRewardData {
    public Boolean isClaimRewardToday = false;
    /**
     * Formatted as yyyy-MM-dd by java.sql.Date.toString, and GameData parses it with the same
     * pattern.
     */
    public String lastDateGetReward = new java.sql.Date(System.currentTimeMillis()).toString();
    public Integer loginStreak = 1;
    /**
     * One flag for each streak day; a loginStreak of N maps to index N-1.
     */
    public boolean claimedReward[] = {false,false,false,false,false,false,false};

    public DailyRewardData() {
    }

    public void claimReward() {
        isClaimRewardToday = true;
        claimedReward[loginStreak-1] = true;

        saveToFile();
    }

    /**
     * Called when exactly one day has passed. Advancing from 7 wraps to day 1 and clears all
     * claims: 7 becomes 8, which resets to 1.
     */
    public void updateLoginStreak() {
        isClaimRewardToday = false;
        lastDateGetReward = new java.sql.Date(System.currentTimeMillis()).toString();
        loginStreak++;

        if (loginStreak > 7) {
            loginStreak = 1;
            claimedReward = new boolean[]{false,false,false,false,false,false,false};
        }
        saveToFile();
    }

    public void resetLoginStreak() {
        loginStreak = 1;
        isClaimRewardToday = false;
        lastDateGetReward = new java.sql.Date(System.currentTimeMillis()).toString();

        claimedReward = new boolean[]{false,false,false,false,false,false,false};

        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, DailyRewardData.class);
    }
}
