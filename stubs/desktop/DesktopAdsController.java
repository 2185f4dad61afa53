/*
 * Stand-in for the ad service on the desktop: it serves a test ad at once. An interstitial is
 * shown and dismissed; a rewarded ad earns its reward, then is dismissed; banners only log.
 */
package desktop;

import com.badlogic.gdx.Gdx;

import core.sdk.platform.IAdsController;

/**
 * Counts interstitial and rewarded shows, always reports a network and every ad as available, and
 * runs the reward callback but never the fail one; banner calls only log and run their runnable.
 */
public class DesktopAdsController implements IAdsController {
    public int interstitialsShown;
    public int rewardedShown;

    @Override
    public boolean isNetworkConnected() {
        return true;
    }

    @Override
    public void showInterstitialAds() {
        interstitialsShown++;
        Gdx.app.log("Ads", "test interstitial shown and dismissed");
    }

    @Override
    public void showRewardedAds(Runnable doneReward, Runnable runnableFail) {
        rewardedShown++;
        Gdx.app.log("Ads", "test rewarded ad shown: reward earned");
        if (doneReward != null) {
            doneReward.run();
        }
    }

    @Override
    public boolean checkAdsInterstitialAvailable() {
        return true;
    }

    @Override
    public boolean checkAdsRewardAvailable() {
        return true;
    }

    @Override
    public void showBannerMenuAd(Runnable runnable) {
        Gdx.app.log("Ads", "menu banner shown");
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void hideBannerMenuAd() {
        Gdx.app.log("Ads", "menu banner hidden");
    }

    @Override
    public void showBannerPlayingAd(Runnable runnable) {
        Gdx.app.log("Ads", "playing banner shown");
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void hideBannerPlayingAd() {
        Gdx.app.log("Ads", "playing banner hidden");
    }

    @Override
    public void onDestroyBannerAd() {
    }

    @Override
    public void onResumeBannerAd() {
    }

    @Override
    public void onPauseBannerAd() {
    }
}
