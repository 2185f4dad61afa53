/*
 * A yes/no dialog that offers to raise how many items the user may bet on, in return for a
 * rewarded ad. Yes starts the ad, and the reward callback grants the increase and runs the
 * inherited completion callback. The ad's other callback and the No button both just hide the
 * dialog.
 */
package com.game.classes.commongroups;

import com.game.Config;
import com.game.data.GameData;

import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupDialogAskToUnLockMoreItemToBet extends GroupDialogAskToGetFunctional {
    Integer coinIndex;

    public GroupDialogAskToUnLockMoreItemToBet(int itemNumber) {
        super(
                Util.getTextLocale("askGetUnlockMoreItemToBet", itemNumber),
                Util.getTextLocale("yesGetFunctional"),
                Util.getTextLocale("noGetFunctional")
        );
    }

    @Override
    void handleOnYesClick() {
        PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
            @Override
            public void run() {
                // The increase is the fixed Config amount, not the itemNumber shown in the prompt
                // text.
                GameData.getInstance().userData.updateAmountOfItemUserCanBet(Config.NUMBER_OF_ITEM_TO_BET_TO_ICREASE);
                onGotRewardComplete.run();
            }
        }, new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    @Override
    void handleOnNoClick() {
        hide();
    }
}
