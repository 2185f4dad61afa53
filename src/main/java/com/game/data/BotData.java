/*
 * Default bot record. Each field gets a random value at construction, and ArrBotData's generated
 * bots override these values. Frame and avatar hold a number as a string.
 */
package com.game.data;

import com.game.Config;

import core.classes.Util;

public class BotData {
    public String name = String.format("Guest%d", Util.getRandomNumberInRange(1000, 9000));
    public String ID = String.format("%d", Util.getRandomNumberInRange(1000, 9000));
    public String frame = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_FRAME.size()));
    public String avatar = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_AVATAR.size()));
    public Integer rank  = 0;
    public Double wallet = (double) Util.getRandomNumberInRange(1, 100) * 10000000;

    public Boolean isUser = false;
}
