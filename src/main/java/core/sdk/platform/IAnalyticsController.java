/*
 * Analytics contract for level, score, state and custom events, plus registration calls and typed
 * remote config lookups.
 */
package core.sdk.platform;

public interface IAnalyticsController {
  void trackEventLevelInfo(String strEvent, int level);
  void trackEventScoreInfo(String strEvent, int level);
  void trackCustomEvent(String customEventName);
  void trackEventStateLevel(String strEvent, int level);
  void trackEventStateValue(String strEvent, int value);
  void trackEventStateLevelScore(String strEvent, int level, int score);
  void trackCustomEventWithData(String eventName, String key, String value);
  void trackEventTimeBtnNavigator(String eventName, String screen);

  void sendRegistrationToServerExitGame();
  void sendRegistrationToServer();

  /**
   * Each config lookup takes the key and the value the caller wants as a fallback.
   */
  int getConfigIntValue(String strKey, int defaultValue);
  String getConfigStringValue(String strKey, String defaultValue);
}
