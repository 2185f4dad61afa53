/*
 * Mirrors LuckySpinnerData's fields and defaults for spinner configuration that can come from
 * remote config. loadFromRemoteConfigData converts the fetched string and saves it, and GameData
 * loads this class right after calling it.
 */
package com.game.data;

import core.DataStorage;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;

public class LuckySpinnerRemoteData {

    public ArrayList<String> listItemName;
    public ArrayList<Integer> listItemMoney;
    public long waitTimeToGetSpin;
    public long lastSpinTime;
    public long spinCounter;

    public LuckySpinnerRemoteData() {
        listItemName = new ArrayList<>(Arrays.asList("red","pink","blue","cyan","red","pink","blue","cyan"));
        listItemMoney = new ArrayList<>(Arrays.asList(1000,3000,50000,10000,5000,100000,500,2000));
        waitTimeToGetSpin = 1800000L; // miliseconds
        lastSpinTime = 0L;
        spinCounter = 0L;
    }

    public void saveToFile() {
        GameData.saveData(this, LuckySpinnerRemoteData.class);
    }

    public static void loadFromRemoteConfigData() {
        // The cached string is passed as the default, so the remote value is used when one is
        // available and the cache is used otherwise.
        String data = DataStorage.loadFile(LuckySpinnerRemoteData.class.getName());

        data = PlatformProxy.getInstance().analyticsController.getConfigStringValue("lucky_spinner_data", data);

        // A null or empty result leaves the stored data untouched, and so does a string that fails
        // to convert, because the exception is ignored.
        if (data != null && !data.isEmpty()) {
            try {
                LuckySpinnerRemoteData remoteData = DataStorage.convertStringToData(LuckySpinnerRemoteData.class, data);
                DataStorage.saveData(remoteData, LuckySpinnerRemoteData.class);
            } catch (Exception err) {
            }
        }
    }
}
