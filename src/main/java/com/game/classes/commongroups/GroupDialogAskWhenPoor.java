/*
 * A dialog shown when the user is out of money. Watching the rewarded ad pays
 * Config.MONEY_WHEN_POOR. Declining, taking the ad's second callback, or hiding the dialog any
 * other way pays MONEY_WHEN_POOR_DOG instead. Both public callbacks must be set before use, since
 * each path runs one of them without a null check.
 */
package com.game.classes.commongroups;

import com.game.Config;
import com.game.data.GameData;

import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupDialogAskWhenPoor extends GroupDialogAskToGetFunctional {
    public Runnable onGotRewardComplete;
    public Runnable onNotGotRewardComplete;

    public GroupDialogAskWhenPoor() {
        super(
                Util.getTextLocale("askGetMoney"),
                Util.getTextLocale("yesGetFunctional"),
                Util.getTextLocale("noGetFunctional")
        );

        // Default hide handler: closing the dialog without pressing either button still counts as
        // declining and pays the fallback amount.
        callbackOnHided = new Runnable() {
            @Override
            public void run() {
                handleOnNotRecieveReward();
            }
        };
    }

    @Override
    void handleOnYesClick() {
        // Cleared before the ad starts so that a later hide does not also pay the fallback amount.
        callbackOnHided = () -> { };
        PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
            @Override
            public void run() {
                GameData.getInstance().userData.changeWallet(Config.MONEY_WHEN_POOR);
                onGotRewardComplete.run();
            }
        }, new Runnable() {
            @Override
            public void run() {
                handleOnNoClick();
            }
        });
    }

    @Override
    void handleOnNoClick() {
        // Cleared first so the fallback is paid once here and not a second time when the dialog
        // hides.
        callbackOnHided = () -> { };
        handleOnNotRecieveReward();
    }

    void handleOnNotRecieveReward() {
        GameData.getInstance().userData.changeWallet(Config.MONEY_WHEN_POOR_DOG);
        onNotGotRewardComplete.run();
    }
}
