package sdk.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.Baucua;

import core.sdk.platform.IAnalyticsController;
import core.sdk.platform.IGooglePlayServicesController;
import core.sdk.platform.PlatformProxy;

public class BaseAndroidLauncher extends AndroidApplication implements IAnalyticsController, IGooglePlayServicesController {
    private static final String TAG = "Analytics";
    public static BaseAndroidLauncher instance;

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
        PlatformProxy.getInstance().initAds(ads);
        PlatformProxy.getInstance().initAnalytics(this);
        PlatformProxy.getInstance().initGooglePlayServices(this);
        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(initializeForView(new Baucua(), new AndroidApplicationConfiguration()));
        ads.init(this);
        ads.initLayoutBannerPlaying(layout);
        ads.initLayoutBannerMenu(layout);
        setContentView(layout);
        InAppUpdateUtils.getSharedInstance().init(this);
    }

    @Override
    protected void onPause() {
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

    @Override
    public void trackEventLevelInfo(String strEvent, int level) {
        Log.i(TAG, strEvent + " level=" + level);
    }

    @Override
    public void trackEventScoreInfo(String strEvent, int level) {
        Log.i(TAG, strEvent + " score=" + level);
    }

    @Override
    public void trackCustomEvent(String customEventName) {
        Log.i(TAG, customEventName);
    }

    @Override
    public void trackEventStateLevel(String strEvent, int level) {
        Log.i(TAG, strEvent + " level=" + level);
    }

    @Override
    public void trackEventStateValue(String strEvent, int value) {
        Log.i(TAG, strEvent + " value=" + value);
    }

    @Override
    public void trackEventStateLevelScore(String strEvent, int level, int score) {
        Log.i(TAG, strEvent + " level=" + level + " score=" + score);
    }

    @Override
    public void trackCustomEventWithData(String eventName, String key, String value) {
        Log.i(TAG, eventName + " " + key + "=" + value);
    }

    @Override
    public void trackEventTimeBtnNavigator(String eventName, String screen) {
        Log.i(TAG, eventName + " screen=" + screen);
    }

    @Override
    public void sendRegistrationToServerExitGame() {
        Log.i(TAG, "registration (exit game)");
    }

    @Override
    public void sendRegistrationToServer() {
        Log.i(TAG, "registration");
    }

    // No remote config on this build: every value is the default given.
    @Override
    public int getConfigIntValue(String strKey, int defaultValue) {
        return defaultValue;
    }

    @Override
    public String getConfigStringValue(String strKey, String defaultValue) {
        return defaultValue;
    }

    // No Google Play Games sign-in on this build: never signed in.
    @Override
    public void signInSilently() {
    }

    @Override
    public void startSignInIntent() {
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public String getDisplayName() {
        return null;
    }
}
