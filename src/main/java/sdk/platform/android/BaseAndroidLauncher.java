/*
 * Android activity that hosts the game. On create it registers the ads, analytics and Play
 * services controllers with PlatformProxy, puts the game view inside a RelativeLayout, hangs both
 * banner layouts in that same layout and then starts in-app update checks. The static instance
 * exposes the running activity, and the lifecycle overrides pause, resume and destroy the banner
 * together with the activity.
 */
package sdk.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.Baucua;

import core.sdk.platform.PlatformProxy;
import sdk.platform.LoggingAnalyticsController;
import sdk.platform.SignedOutGooglePlayServicesController;

public class BaseAndroidLauncher extends AndroidApplication {
    public static BaseAndroidLauncher instance;

    /**
     * Unwraps ContextWrapper base contexts until it reaches an Activity, and returns null if the
     * chain ends first.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AdsUtils ads = AdsUtils.getSharedInstance();
        // All three controllers are registered before the Baucua instance is constructed below.
        PlatformProxy.getInstance().initAds(ads);
        PlatformProxy.getInstance().initAnalytics(new LoggingAnalyticsController());
        PlatformProxy.getInstance().initGooglePlayServices(new SignedOutGooglePlayServicesController());
        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(initializeForView(new Baucua(), new AndroidApplicationConfiguration()));
        ads.init(this);
        // The banners go into the same RelativeLayout as the game view, before that layout becomes
        // the content view.
        ads.initLayoutBannerPlaying(layout);
        ads.initLayoutBannerMenu(layout);
        setContentView(layout);
        InAppUpdateUtils.getSharedInstance().init(this);
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so the two
        // steps mirror each other.
        AdsUtils.getSharedInstance().onPauseBannerAd();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsUtils.getSharedInstance().onResumeBannerAd();
    }

    @Override
    protected void onDestroy() {
        AdsUtils.getSharedInstance().onDestroyBannerAd();
        super.onDestroy();
    }
}
