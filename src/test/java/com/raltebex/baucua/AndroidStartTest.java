/*
 * Launches the Android activities under Robolectric, with libGDX natives disabled and the
 * backend's GL 2.0 check shadowed to true, so the game view can be created in the JVM. Each test
 * first resets the AdsUtils and PlatformProxy singletons, so what one launch set up does not carry
 * into the next. The tests cover the splash hand-off, the launcher's layout and platform
 * controllers, and rewarded ads with and without a launch. They also check that a push message
 * stores the device under its token.
 */
package com.raltebex.baucua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import core.sdk.platform.PlatformProxy;
import sdk.platform.LoggingAnalyticsController;
import sdk.platform.SignedOutGooglePlayServicesController;
import sdk.platform.android.AdsUtils;
import sdk.platform.android.InfoDevice;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidStartTest.ShadowAndroidGraphics.class)
public class AndroidStartTest {
    /**
     * isInAndroidSdk is false because the shadowed class belongs to libGDX, not to the Android
     * framework.
     */
    @Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    @Before
    public void setUp() {
        GdxNativesLoader.disableNativesLoading = true;
        // Cleared so no ad utilities or proxy from an earlier test remain;
        // rewardedAdFailsWhenNoneLoaded depends on that.
        AdsUtils.adsUtils = null;
        PlatformProxy.proxy = null;
    }

    private AndroidLauncher launch() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    @Test
    public void splashOpensLauncher() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(AndroidLauncher.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherHoldsGameAndBannersAndSetsControllers() {
        AndroidLauncher launcher = launch();
        // The content view's first child is the launcher's layout: the GL view first, then two
        // banner AdViews.
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertTrue(layout.getChildAt(1) instanceof AdView && layout.getChildAt(2) instanceof AdView);
        PlatformProxy proxy = PlatformProxy.getInstance();
        assertSame(AdsUtils.getSharedInstance(), proxy.adsController);
        assertTrue(proxy.analyticsController instanceof LoggingAnalyticsController);
        assertTrue(proxy.googlePlayServicesController instanceof SignedOutGooglePlayServicesController);
    }

    private int[] showRewarded() {
        AtomicInteger reward = new AtomicInteger(), fail = new AtomicInteger();
        AdsUtils.getSharedInstance().showRewardedAds(reward::incrementAndGet, fail::incrementAndGet);
        // Runs the tasks posted to the main looper, so any callback queued there has fired before
        // the counts are read; the result is {rewards, failures}.
        shadowOf(Looper.getMainLooper()).idle();
        return new int[] {reward.get(), fail.get()};
    }

    @Test
    public void rewardedAdEarnsRewardAndReloads() {
        launch();
        assertEquals(1, showRewarded()[0]);
        // A second reward shows that another ad was ready after the first was shown.
        assertEquals(1, showRewarded()[0]);
    }

    @Test
    public void rewardedAdFailsWhenNoneLoaded() {
        // With no launch, nothing has loaded an ad, so the failure callback must run once.
        assertEquals(1, showRewarded()[1]);
    }

    @Test
    public void pushMessageRegistersDevice() {
        launch();
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G960F");
        // Starts the messaging service with the messaging event intent, flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        InfoDevice device = (InfoDevice) FirebaseDatabase.getInstance().getReference("users").child(token).getValue();
        assertEquals(token, device.token);
        // The expected name joins manufacturer and model, with the manufacturer capitalized.
        assertEquals("Samsung SM-G960F", device.deviceName);
        assertEquals("Device token: " + token, ShadowToast.getTextOfLatestToast());
    }
}
