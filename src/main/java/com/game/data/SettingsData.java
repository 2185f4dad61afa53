/*
 * Holds the player's preferences (sound, fast mode, tutorial and notification flags, table
 * defaults for bet, player count and stock pile size, background choice and time limit) and gives
 * each a default in the constructor. Every mutator assigns one or a few fields and then persists
 * the whole object through GameData.saveData, keyed by this class. Callers never need a separate
 * save step, but each change costs one write.
 */
package com.game.data;

public class SettingsData {

    public Boolean isBackgroundSoundOn;
    public Boolean isEffectSoundOn;
    public Boolean isFastMode;
    public Boolean isShowNotifySuggestRating;
    public Boolean[] isShowNotifyNewBoardAvailable;
    public Boolean isCompleteTutorial;
    public Double betMoney;
    public Integer stockPileSize;
    public Integer numOfPlayer;
    public Integer background;
    public String backgroundOption;
    public Integer gameLimitedTime;

    public SettingsData() {
        isBackgroundSoundOn = true;
        isEffectSoundOn = true;
        isFastMode = false;
        // One flag per slot, six in all, so code that reads this array by index must stay below
        // six.
        isShowNotifyNewBoardAvailable = new Boolean[]{false, false, false, false, false, false};
        isShowNotifySuggestRating = false;
        isCompleteTutorial = false;
        betMoney = 5.0;
        stockPileSize = 5;
        numOfPlayer = 4;
        background = 1;
        backgroundOption = "shuffle";
        // Negative one is the starting value, and updateGameLimitedTime replaces it with whatever
        // it is given, without a range check.
        gameLimitedTime = -1;
    }

    public void turnOnBackgroundSound() {
        isBackgroundSoundOn = true;
        saveToFile();
    }

    public void turnOffBackgroundSound() {
        isBackgroundSoundOn = false;
        saveToFile();
    }

    public void turnOnEffectSound() {
        isEffectSoundOn = true;
        saveToFile();
    }

    public void turnOffEffectSound() {
        isEffectSoundOn = false;
        saveToFile();
    }

    public void turnOnFastMode() {
        isFastMode = true;
        saveToFile();
    }

    public void turnOffFastMode() {
        isFastMode = false;
        saveToFile();
    }

    public void showNotifySuggestRating() {
        isShowNotifySuggestRating = true;
        saveToFile();
    }

    public void completeTutorial() {
        isCompleteTutorial = true;
        saveToFile();
    }

    public void updateGameLimitedTime(Integer gameLimitedTime) {
        this.gameLimitedTime = gameLimitedTime;
        saveToFile();
    }

    /**
     * Writes all three table values together so that one save covers them, rather than one write
     * per field.
     */
    public void updatePlayingData(double bet, int player, int stockSize) {
        this.betMoney = bet;
        this.numOfPlayer = player;
        this.stockPileSize = stockSize;
        saveToFile();
    }

    public void changeBackground(Integer background) {
        this.background = background;
        saveToFile();
    }

    public void changeBackgroundOption(String backgroundOption) {
        this.backgroundOption = backgroundOption;
        saveToFile();
    }

    /**
     * Passes the whole object rather than the changed field, so every save rewrites all the
     * settings.
     */
    public void saveToFile() {
        GameData.saveData(this, SettingsData.class);
    }
}
