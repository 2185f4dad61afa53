/*
 * Persists a single flag recording that the Christmas notice was shown, which claimNotify sets and
 * saves.
 */
package com.game.data;

public class NotifyData {
    public Boolean isNotifyChristmas = false;

    public NotifyData() {
    }

    public void claimNotify() {
        isNotifyChristmas = true;

        saveToFile();
    }

    public void saveToFile() {
        GameData.saveData(this, NotifyData.class);
    }
}
