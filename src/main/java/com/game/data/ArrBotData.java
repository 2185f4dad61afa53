/*
 * Generates a list of 500 bot opponents, holds it, and saves it through GameData.saveData.
 */
package com.game.data;

import com.game.Config;

import core.classes.Util;

import java.util.ArrayList;

public class ArrBotData {
    public ArrayList<BotData> arrBotData = new ArrayList<>();

    public ArrBotData() {
        for (int i = 0; i < 500; i++) {
            Integer finalI = i;
            // The initializer block runs after BotData's own field initializers, so these values
            // replace the defaults. ID is the list index, so the IDs run from 0 to 499 and are
            // unique.
            BotData bot = new BotData() {{
                name = String.format("Guest%d", Util.getRandomNumberInRange(2000, 9000));
                ID = String.valueOf(finalI);
                frame = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_FRAME.size()));
                avatar = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_AVATAR.size()));

                rank = 0;

                // Wallet scales with the index. Bot 3 with a random factor of 4 gets 3 * 4 * 1000
                // = 12000.0, and bot 0 always starts at 0.
                wallet = finalI * Util.getRandomNumberInRange(1, 10) * 1000.0;
                isUser = false;
            }};

            arrBotData.add(bot);
        }
    }

    /**
     * Sets the wallet of every bot whose ID matches. It does nothing when none match and does not
     * save.
     */
    public void updateBotWallet(String botID, Double newWallet) {
        for (BotData bot :
                arrBotData) {
            if (bot.ID.equals(botID)) {
                bot.wallet = newWallet;
            }
        }
    }

    public BotData get(Integer i) {
        return arrBotData.get(i);
    }

    public Integer size() {
        return arrBotData.size();
    }

    public void saveToFile() {
        GameData.saveData(this, ArrBotData.class);
    }
}
