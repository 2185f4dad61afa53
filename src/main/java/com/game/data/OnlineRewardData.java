/*
 * Records when the online reward was last taken and how many times it has been taken. GameData
 * recreates it when currentDate differs from the current date.
 */
package com.game.data;

import java.sql.Date;

public class OnlineRewardData {
    public Long lastTimeToGetReward = 0L;
    public Integer getRewardCounter = 0;

    public String currentDate = new java.sql.Date(System.currentTimeMillis()).toString();

    public OnlineRewardData() {
    }

    public void getReward() {
        lastTimeToGetReward = System.currentTimeMillis();

        getRewardCounter++;

        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, OnlineRewardData.class);
    }
}
