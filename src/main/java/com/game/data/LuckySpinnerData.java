/*
 * Holds the local lucky spinner state: eight segment colours paired by index with coin amounts,
 * the wait between spins, and the last spin time and counter that updateSpin records and saves.
 */
package com.game.data;

import java.util.ArrayList;
import java.util.Arrays;

public class LuckySpinnerData {

    public ArrayList<String> listItemName;
    public ArrayList<Integer> listItemMoney;
    public long waitTimeToGetSpin;
    public long lastSpinTime;
    public long spinCounter;

    public LuckySpinnerData() {
        listItemName = new ArrayList<>(Arrays.asList("red","pink","blue","cyan","red","pink","blue","cyan"));
        listItemMoney = new ArrayList<>(Arrays.asList(1000,3000,50000,10000,5000,100000,500,2000));
        // 1,800,000 ms is 30 minutes.
        waitTimeToGetSpin = 1800000L; // miliseconds
        lastSpinTime = 0L;
        spinCounter = 0L;
    }

    public void saveToFile() {
        GameData.saveData(this, LuckySpinnerData.class);
    }

    public void updateSpin(long waitingSpinCounter, long currentLastSpinTime) {
        spinCounter = waitingSpinCounter;
        lastSpinTime = currentLastSpinTime;

        saveToFile();
    }
}
