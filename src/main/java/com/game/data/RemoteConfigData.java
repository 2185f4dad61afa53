/*
 * Holds tunable game values as public fields with built-in defaults. GameData loads it after
 * storing any fetched value_reward string, then copies GAME_LIMITED_TIME into the settings.
 */
package com.game.data;

public class RemoteConfigData {
    // ONLINE REWARD
    public int ONLINE_REWARD_COUNTDOWN = 600000;
    public int ONLINE_REWARD_BASE_MONEY = 250;
    public int ONLINE_REWARD_MAX_COUNTER = 3;
    public int ONLINE_REWARD_MULTIPLIER = 3;

    // DAILY REWARD
    public int DAILY_REWARD_DAY_1 = 500;
    public int DAILY_REWARD_DAY_2 = 1000;
    public int DAILY_REWARD_DAY_3 = 20; // diamond
    public int DAILY_REWARD_DAY_4 = 10000;
    public int DAILY_REWARD_DAY_5 = 20000;
    public int DAILY_REWARD_DAY_6 = 50000;
    public int DAILY_REWARD_DAY_7 = 50; // diamond

    // NOT ENOUGH MONEY REWARD
    public int NOT_ENOUGH_MONEY_REWARD = 250;
    public int NOT_ENOUGH_MONEY_REWARD_MULTIPLIER = 2;

    public int MULTIPLIER_BET_MONEY_TO_START = 2;

    // TIME
    public int GAME_LIMITED_TIME = 300;
    public int GAME_LIMITED_TIME_2 = 600;
    public int GAME_LIMITED_TIME_3 = 900;
    public int PLAYER_TURN_LIMITED_TIME = 10;

    // BOT
    public int BOT_THINKING_MODE_FAST = 1000; // miliseconds
    public int BOT_THINKING_MODE_SLOW = 2000; // miliseconds

    // Diamond
    public double FREE_DIAMOND_PER_DAY = 10;

    // Spin Ticket
    public int TICKET_PER_ADS = 1;

    public RemoteConfigData() {
    }

    public void saveToFile() {
        GameData.saveData(this, RemoteConfigData.class);
    }
}
