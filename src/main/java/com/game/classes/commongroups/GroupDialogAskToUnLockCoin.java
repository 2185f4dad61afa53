/*
 * A yes/no dialog that offers to unlock one coin in return for watching a rewarded ad. The base
 * dialog supplies the localized texts and sends button clicks to the two handlers below.
 */
package com.game.classes.commongroups;

import com.game.data.GameData;

import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupDialogAskToUnLockCoin extends GroupDialogAskToGetFunctional {
    /**
     * Index kept from the constructor and passed to the user data once the ad reward is granted.
     */
    Integer coinIndex;

    public GroupDialogAskToUnLockCoin(String coinName, Integer coinIndex) {
        super(
                Util.getTextLocale("askGetUnlockCoin", coinName),
                Util.getTextLocale("yesGetFunctional"),
                Util.getTextLocale("noGetFunctional")
        );

        this.coinIndex = coinIndex;
    }

    @Override
    void handleOnYesClick() {
        // The coin is unlocked only in the first (reward) callback, which then runs the inherited
        // completion callback. The second callback is empty, so that path changes nothing here.
        PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
            @Override
            public void run() {
                GameData.getInstance().userData.unlockCoinIndex(coinIndex);
                onGotRewardComplete.run();
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    void handleOnNoClick() {

    }
}
