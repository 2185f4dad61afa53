/*
 * Loading hooks for interstitial and rewarded ads, the latter taking a completion callback.
 */
package core.sdk.platform;

public interface FANController {

  void interAdsLoadFan();

  void rewardAdsLoadFan(Runnable doneReward);

}
