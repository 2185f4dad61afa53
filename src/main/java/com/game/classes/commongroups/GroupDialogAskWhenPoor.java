package com.game.classes.commongroups;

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

        callbackOnHided = new Runnable() {
            @Override
            public void run() {
                handleOnNotRecieveReward();
            }
        };
    }

    @Override
    void handleOnYesClick() {
        callbackOnHided = () -> { };
        PlatformProxy.getInstance().adsController.showRewardedAds(new Runnable() {
            @Override
            public void run() {
                GameData.getInstance().userData.changeWallet(200_000.0);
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
        callbackOnHided = () -> { };
        handleOnNotRecieveReward();
    }

    void handleOnNotRecieveReward() {
        GameData.getInstance().userData.changeWallet(50_000.0);
        onNotGotRewardComplete.run();
    }
}
