/*
 * Callback for passing a lucky spinner group's alert text outward.
 */
package core.sdk.luckyspinner.events;

public interface IEventGroupLuckySpinner {
  void onGroupLuckySpinnerAlert(String txt);
}
