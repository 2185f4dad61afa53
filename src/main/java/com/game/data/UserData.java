/*
 * Keeps the player's profile and progress: identity, coins, diamonds, level, win statistics,
 * weekly earnings, matchmaking priority and coin locks. It saves the whole object through
 * GameData.saveData after each public change except the priority adjusters. Coin and diamond
 * deltas also push the new totals to LeaderboardService, while the absolute setters do not. A game
 * result goes from winTheGame or loseTheGame into the priority adjusters and then into addScore,
 * whose save persists everything changed before it. Weekly earnings are kept by
 * changeWalletOfWeek, which restarts its total whenever the week number from Util changes.
 */
package com.game.data;

import com.game.Config;

import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;

import java.util.ArrayList;
import java.util.Arrays;

public class UserData {
    public String name;
    public String ID;
    public String socketId;
    public Integer rank;
    public Double wallet;
    public Integer level;
    public Integer levelScore;
    public Integer diamonds;
    public Integer maxLevelScore;
    public String title;
    public Integer gamePlayed;
    public Integer gameWon;
    public Integer winningStreak;
    public Integer bestWinningStreak;
    public Integer priorityRate;
    public int currentWeek;         // week number of year
    public Double walletOfWeek;
    public Integer turnsShowAds;    // turns to show ads
    public Boolean isFirstOpen;
    public Integer amountOfItemUserCanBet;
    public ArrayList<Boolean> listLockCoin;

    public UserData() {
        name = "Guest";
        ID = Util.getDeviceID();
        socketId = null;
        rank = 0;
        wallet = 1000000.0; // 1M
        level = 1;
        levelScore = 0;
        diamonds = 0;
        maxLevelScore = LevelManager.maxLevelScoreFrom1To10;
        title = "Normal";
        gamePlayed = 0;
        gameWon = 0;
        winningStreak = 0;
        bestWinningStreak = 0;
        priorityRate = 99;
        currentWeek = 0;
        walletOfWeek = 0d;
        isFirstOpen = true;
        amountOfItemUserCanBet = Config.AMOUNT_OF_ITEM_USER_CAN_BET;
        // Six coin slots, where true means locked, so the first two start unlocked.
        listLockCoin= new ArrayList<>(Arrays.asList(false,false, true, true, true, true));
    }

    public void setIsFirstOpen(boolean isFirstOpen){
        this.isFirstOpen=isFirstOpen;
        saveToFile();
    }

    public void unlockCoinIndex(Integer index){
        // An index at or past the end leaves the list unchanged and skips the save.
        if(listLockCoin.size()>index){
            listLockCoin.set(index,false);
            saveToFile();
        }
    }

    public void updateAmountOfItemUserCanBet(int amountIncrease){
        amountOfItemUserCanBet+=amountIncrease;
        saveToFile();
    }
    public void updateName(String name) {
        this.name = name;
        saveToFile();
    }

    public void updateWallet(double wallet) {
        // The weekly delta is taken from the requested value before clamping, so setting 100 on a
        // wallet of 300 records -200 for the week.
        double addedValue = wallet - this.wallet;
        changeWalletOfWeek(addedValue);
        this.wallet = wallet;
        if (this.wallet < 0) {
            this.wallet = 0d;
        }

        saveToFile();
    }

    public void changeWallet(double addedValue) {
        // Clamps the wallet first, but the weekly total still receives the unclamped delta: a
        // wallet of 100 changed by -300 ends at 0, while -300 goes to the week's total.
        this.wallet += addedValue;

        if (this.wallet < 0) {
            this.wallet = 0d;
        }

        changeWalletOfWeek(addedValue);
        updateUserWalletToLeaderboard();

        saveToFile();
    }

    public void changeWalletOfWeek(double addedValue) {
        int weekNumberOfYear = Util.getCurrentWeekNumberOfYear();

        // A new week starts the total from this delta alone, while within the same week the
        // running total is floored at zero.
        if (currentWeek != weekNumberOfYear) {
            currentWeek = weekNumberOfYear;
            walletOfWeek = addedValue;
        } else {
            walletOfWeek += addedValue;

            if (walletOfWeek < 0) {
                walletOfWeek = 0d;
            }
        }
    }

    public void updateDiamonds(int diamonds) {
        this.diamonds = diamonds;

        if (this.diamonds < 0) {
            this.diamonds = 0;
        }

        saveToFile();
    }

    public void changeDiamonds(int diamonds) {
        this.diamonds += diamonds;

        if (this.diamonds < 0) {
            this.diamonds = 0;
        }

        updateUserDiamondToLeaderboard();

        saveToFile();
    }

    public void updateUserWalletToLeaderboard() {
        LeaderboardService.updateCurrentUserScore(wallet, LeaderboardConfig.GAME_LEADERBOARD_COINS);
    }

    public void updateUserDiamondToLeaderboard() {
        // Adding 0d turns the Integer count into the double that the leaderboard call takes.
        LeaderboardService.updateCurrentUserScore(diamonds + 0d, LeaderboardConfig.GAME_LEADERBOARD_DIAMONDS);
    }

    public void updateUserLeaderboard() {
        updateUserWalletToLeaderboard();
    }

    public void updateRank(int rank) {
        this.rank = rank;
        saveToFile();
    }

    public void addScore(int score) {
        levelScore += score;
        // At most one level is gained per call: with a max of 10, a score of 8 plus 3 gives one
        // level up and carries 1 over.
        if (levelScore >= maxLevelScore) {
            level += 1;
            levelScore -= maxLevelScore;
            maxLevelScore = LevelManager.calculateScoreToReachNextLevel(level);
        }

        saveToFile();
    }

    public void winTheGame() {
        gamePlayed += 1;
        gameWon += 1;

        winningStreak += 1;
        if (winningStreak > bestWinningStreak) {
            bestWinningStreak = winningStreak;
        }

        // Wins lower the priority only from the fifth game played onward.
        if (gamePlayed > 4) {
            decreasePriorityRate();
        }

        addScore(3);
    }

    public void loseTheGame() {
        gamePlayed += 1;
        winningStreak = 0;

        increasePriorityRate();

        addScore(1);
    }

    public void updateSocketId(String socketId) {
        this.socketId = socketId;
        saveToFile();
    }

    /**
     * Priority stays within 0 to 99. Neither adjuster saves, so each relies on the addScore call
     * that follows it in the game-result methods.
     */
    public void increasePriorityRate() {
        priorityRate += 20;
        if (priorityRate > 99) {
            priorityRate = 99;
        }
    }

    public void decreasePriorityRate() {
        priorityRate -= 10;
        if (priorityRate < 0) {
            priorityRate = 0;
        }
    }

    public void saveToFile() {
        GameData.saveData(this, UserData.class);
    }
}
