/*
 * AdMob implementation of IAdsController for Android. init starts the SDK, begins loading one
 * interstitial and one rewarded ad, and creates two hidden banner views. Each full-screen ad lives
 * in a field that is set when a load succeeds, cleared once the ad is shown, and refilled by a new
 * load after dismissal; the availability checks report that field. Show calls post to the UI
 * thread and present on BaseAndroidLauncher's activity. Banners must be added to a layout through
 * initLayoutBannerPlaying or initLayoutBannerMenu before they are shown.
 */
package sdk.platform.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import core.sdk.platform.IAdsController;

public class AdsUtils extends AndroidApplication implements IAdsController {
  private static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
  private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
  private static final String ADMOB_REWARD_VIDEO_ID = "YOUR_ADMOB_REWARD_VIDEO_ID";
  private static final String ADMOB_BANNER_PLAYING_ID = "ca-app-pub-3940256099942544/6300978111";
  private static final String ADMOB_BANNER_MENU_ID = "ca-app-pub-3940256099942544/6300978111";
  private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
  /**
   * Log lines use BaseAndroidLauncher's simple class name as their tag.
   */
  private static final String TAG = BaseAndroidLauncher.class.getSimpleName();

  public static final int CHECK_ADS_LIMIT_UNLIMIT = 0;
  /**
   * Teen content rating applied by checkAdsWithAge.
   */
  public static final String MAX_AD_CONTENT_RATING_T = "T";

  public static AdsUtils adsUtils;
  private Context context;

  /**
   * Returns one shared instance made on the first call; nothing is loaded until init runs on it.
   */
  public static AdsUtils getSharedInstance() {
    if (adsUtils == null) {
      adsUtils = new AdsUtils();
    }
    return adsUtils;
  }

  public void init(Context context) {
    // The completion callback is empty, and the loads below start without waiting for it.
    MobileAds.initialize(context, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });
    loadInterstitialAds(context);
    loadRewardAds(context);
    // Banners are only created here; they request ads when first shown and must first be placed by
    // an initLayout method.
    initBannerPlaying(context);
    initBannerMenu(context);
  }

  public void checkAdsWithAge() {
    try {
      // Rebuilds the current global request configuration with only the maximum content rating
      // changed; if this throws, the error is logged and the old configuration stays in place.
      MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(MAX_AD_CONTENT_RATING_T).build());
    } catch (Exception exception) {
      Log.i("Error", "NotCheckAdsWithAge");
    }

  }

  @Override
  public boolean isNetworkConnected() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // With no active network this is null, which is reported as not connected.
    return activeNetwork != null && activeNetwork.isConnected();
  }

  /**
   * The loaded interstitial, or null when none is ready; the availability check reads this field.
   */
  private InterstitialAd mInterstitialAd;

  public void loadInterstitialAds(Context context) {
    AdRequest adRequest = new AdRequest.Builder().build();
    initInterstitialAds(context, adRequest);
  }

  public void initInterstitialAds(Context context, AdRequest adRequest) {
    // Loading is asynchronous, so the field is set later by this callback, not when load returns.
    InterstitialAd.load(context, ADMOB_INTERSTITIAL_ID, adRequest, new InterstitialAdLoadCallback() {
      @Override
      public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
        Log.i(TAG, "onInterstitialAdLoaded");
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() { // ad dismissed
            Log.d("TAG", "The ad was dismissed.");
            // Requesting a fresh ad after each dismissal keeps one ready for the next show.
            loadInterstitialAds(context);
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) { // ad failed to show
            // The field is left as it is here, so the ad still counts as available.
            Log.d("TAG", "The ad failed to show.");
          }

          @Override
          public void onAdShowedFullScreenContent() { // ad showed successfully
            // Clearing the field on display stops a second show of the same ad; availability reads
            // false until the reload after dismissal finishes.
            mInterstitialAd = null;
            Log.d("TAG", "The ad was shown.");
          }
        });
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i(TAG, loadAdError.getMessage());
        // Loads start only from init and after a dismissal, so after this failure the field stays
        // null until init runs again.
        mInterstitialAd = null;
      }
    });
  }

  @Override
  public void showInterstitialAds() {
    // Without a loaded ad the request is only logged; nothing is queued for later.
    if (mInterstitialAd != null) {
      Log.d("TAG", "Will show ad.");
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // The ad is presented on the launcher's activity rather than on this object.
          mInterstitialAd.show(BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance));
        }
      });
    } else {
      Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }
  }

  @Override
  public boolean checkAdsInterstitialAvailable() {
    return mInterstitialAd != null;
  }

  @Override
  public boolean checkAdsRewardAvailable() {
    return mRewardedAd != null;
  }

  /**
   * The loaded rewarded ad, or null; it follows the same load, clear-on-show and reload-on-dismiss
   * cycle as the interstitial.
   */
  private RewardedAd mRewardedAd;

  public void loadRewardAds(Context context) {
    AdRequest adRequest = new AdRequest.Builder().build();
    initRewardAds(context, adRequest);
  }

  public void initRewardAds(Context context, AdRequest adRequest) {
    RewardedAd.load(context, ADMOB_REWARD_VIDEO_ID, adRequest, new RewardedAdLoadCallback() {
      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d(TAG, loadAdError.getMessage());
        mRewardedAd = null;
      }
      @Override
      public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        mRewardedAd = rewardedAd;
        Log.i(TAG, "onRewardAdLoaded");
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
          @Override
          public void onAdShowedFullScreenContent() {
            Log.d("TAG", "Ad was shown");
            mRewardedAd = null;
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "Ad Failed");
          }

          @Override
          public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "Ad was dismissed");
            loadRewardAds(context);
          }
        });
        Log.d("TAG", "onAdFailedToLoad");
      }
    });
  }

  @Override
  public void showRewardedAds(Runnable runnableSuccess, Runnable runnableFail) {
    // With a loaded ad, runnableSuccess runs only when the user earns the reward, so dismissing
    // early or a failed show runs neither callback; without a loaded ad, runnableFail is posted to
    // the UI thread.
    if (mRewardedAd != null) {
      // The activity is looked up on the calling thread before the show is posted.
      final Activity activityContext = BaseAndroidLauncher.getActivity(BaseAndroidLauncher.instance);
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
              Log.d("TAG", "The user earned the reward.");
              runnableSuccess.run();
            }
          });
        }
      });
    } else {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          runnableFail.run();
        }
      });
      Log.d("TAG", "The rewarded ad wasn't ready yet.");
    }
  }

  AdView bannerAdPlaying;

  /**
   * Must follow initBannerPlaying, since it adds the bannerAdPlaying view created there.
   */
  public void initLayoutBannerPlaying(RelativeLayout layoutMain) {
    RelativeLayout.LayoutParams adParamss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Full width, pinned to the top of the layout with an 8 pixel bottom margin.
    adParamss.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
    adParamss.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    adParamss.setMargins(0, 0, 0, 8);
    layoutMain.addView(bannerAdPlaying, adParamss);
    bannerAdPlaying.setBackgroundColor(Color.TRANSPARENT);
  }

  public void initBannerPlaying(Context context) {
    // The view starts hidden, and its size and unit id are set once here, before any loadAd.
    bannerAdPlaying = new AdView(context);
    bannerAdPlaying.setVisibility(View.INVISIBLE);
    bannerAdPlaying.setAdSize(AdSize.BANNER);
    bannerAdPlaying.setAdUnitId(ADMOB_BANNER_PLAYING_ID);
  }

  @Override
  public void showBannerPlayingAd(final Runnable runnable) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The caller's runnable runs on the UI thread just before the banner appears.
        runnable.run();
        bannerAdPlaying.setVisibility(View.VISIBLE);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Each show sends a new request, so showing the banner again reloads it.
        bannerAdPlaying.loadAd(builder.build());
      }
    });
  }

  @Override
  public void hideBannerPlayingAd() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Hiding keeps the view in the layout; only its visibility changes.
        bannerAdPlaying.setVisibility(View.INVISIBLE);
      }
    });
  }

  AdView bannerAdMenu;

  public void initLayoutBannerMenu(RelativeLayout layoutMain) {
    RelativeLayout.LayoutParams adParamss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Same setup as the playing banner, but pinned to the bottom of the layout.
    adParamss.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    adParamss.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    adParamss.setMargins(0, 0, 0, 8);
    layoutMain.addView(bannerAdMenu, adParamss);
    bannerAdMenu.setBackgroundColor(Color.TRANSPARENT);
  }

  public void initBannerMenu(Context context) {
    bannerAdMenu = new AdView(context);
    bannerAdMenu.setVisibility(View.INVISIBLE);
    bannerAdMenu.setAdSize(AdSize.BANNER);
    bannerAdMenu.setAdUnitId(ADMOB_BANNER_MENU_ID);
  }

  @Override
  public void showBannerMenuAd(final Runnable runnable) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        runnable.run();
        bannerAdMenu.setVisibility(View.VISIBLE);
        AdRequest.Builder builder = new AdRequest.Builder();
        bannerAdMenu.loadAd(builder.build());
      }
    });

  }

  @Override
  public void hideBannerMenuAd() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        bannerAdMenu.setVisibility(View.INVISIBLE);
      }
    });
  }

  @Override
  public void onResumeBannerAd() {
    // Both banners must already exist, so init must have run first; these calls forward the
    // activity lifecycle to each view.
    bannerAdPlaying.resume();
    bannerAdMenu.resume();
  }

  @Override
  public void onDestroyBannerAd() {
    // After destroy, showing a banner needs init to create new views first.
    bannerAdPlaying.destroy();
    bannerAdMenu.destroy();
  }

  @Override
  public void onPauseBannerAd() {
    bannerAdPlaying.pause();
    bannerAdMenu.pause();
  }

}
