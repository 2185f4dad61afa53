/*
 * Navigation contract in which each method switches the app to one named screen.
 */
package core.sdk.screens;

public interface IScreenProxy {
  void goPlaying();
  void goPlayingEmulator();
  void goLoadingMenu();
  void goHomeScreen();
  void goTutorialScreen();
  void goSelectBoardScreen();
  void goSelectModeScreen();
  void goDailyGiftScreen();
  void goShopScreen();
  void goAchievements();
  void goLeaderboard();
  void goShop();
  void goUserInfo();
}
