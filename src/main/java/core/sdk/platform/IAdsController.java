/*
 * Ad operations that shared game code calls: a network check, interstitial and rewarded ads with
 * readiness checks, a menu banner and a playing banner, and banner lifecycle hooks.
 */
package core.sdk.platform;

public interface IAdsController {
  boolean isNetworkConnected();
  void showInterstitialAds();
  void showRewardedAds(Runnable doneReward, Runnable runnableFail);
  boolean checkAdsInterstitialAvailable();
  boolean checkAdsRewardAvailable();

  void showBannerMenuAd(Runnable runnable);
  void hideBannerMenuAd();

  void showBannerPlayingAd(Runnable runnable);
  void hideBannerPlayingAd();

  void onDestroyBannerAd();
  void onResumeBannerAd();
  void onPauseBannerAd();

}
