/*
 * Stand-in for the phone: starts the game on this machine's desktop (lwjgl3), with the platform's
 * ads replaced by the desktop stand-in beside this file, and its analytics and sign-in by the
 * stand-ins in stubs/sdk/platform/.
 */
package desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.Baucua;

import core.DataStorage;
import core.sdk.platform.PlatformProxy;
import sdk.platform.LoggingAnalyticsController;
import sdk.platform.SignedOutGooglePlayServicesController;

public class DesktopLauncher {

    /**
     * Does the phone's part: the platform controllers and the data folder (system property
     * data.path, else data/). The leaderboard is pointed at the system property leaderboard.url
     * by LeaderboardConfig itself.
     */
    public static Baucua setUp() {
        PlatformProxy proxy = PlatformProxy.getInstance();
        proxy.initAds(new DesktopAdsController());
        proxy.initAnalytics(new LoggingAnalyticsController());
        proxy.initGooglePlayServices(new SignedOutGooglePlayServicesController());
        DataStorage.DATA_PATH = System.getProperty("data.path", "data") + "/";
        return new Baucua();
    }

    public static Lwjgl3ApplicationConfiguration configuration() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Bau Cua");
        config.setWindowedMode(405, 720);
        config.setResizable(false);
        config.setForegroundFPS(60);
        return config;
    }

    public static void main(String[] args) {
        new Lwjgl3Application(setUp(), configuration());
    }
}
