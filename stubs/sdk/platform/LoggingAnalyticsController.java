/*
 * Stand-in for analytics and remote config, on the phone and the desktop: events are logged
 * (tag "Analytics"); with no remote config, every value is the default it is given.
 */
package sdk.platform;

import com.badlogic.gdx.Gdx;

import core.sdk.platform.IAnalyticsController;

public class LoggingAnalyticsController implements IAnalyticsController {

    /**
     * Nothing is sent anywhere: each event becomes one log line, and it is dropped when Gdx.app is
     * null, as it is before libGDX starts.
     */
    private void log(String event) {
        if (Gdx.app != null) {
            Gdx.app.log("Analytics", event);
        }
    }

    @Override
    public void trackEventLevelInfo(String strEvent, int level) {
        log(strEvent + " level=" + level);
    }

    @Override
    public void trackEventScoreInfo(String strEvent, int level) {
        log(strEvent + " score=" + level);
    }

    @Override
    public void trackCustomEvent(String customEventName) {
        log(customEventName);
    }

    @Override
    public void trackEventStateLevel(String strEvent, int level) {
        log(strEvent + " level=" + level);
    }

    @Override
    public void trackEventStateValue(String strEvent, int value) {
        log(strEvent + " value=" + value);
    }

    @Override
    public void trackEventStateLevelScore(String strEvent, int level, int score) {
        log(strEvent + " level=" + level + " score=" + score);
    }

    @Override
    public void trackCustomEventWithData(String eventName, String key, String value) {
        log(eventName + " " + key + "=" + value);
    }

    @Override
    public void trackEventTimeBtnNavigator(String eventName, String screen) {
        log(eventName + " screen=" + screen);
    }

    @Override
    public void sendRegistrationToServerExitGame() {
        log("registration (exit game)");
    }

    @Override
    public void sendRegistrationToServer() {
        log("registration");
    }

    @Override
    public int getConfigIntValue(String strKey, int defaultValue) {
        return defaultValue;
    }

    @Override
    public String getConfigStringValue(String strKey, String defaultValue) {
        return defaultValue;
    }
}
