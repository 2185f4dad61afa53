/*
 * Callback fired when the navigator's settings button is clicked.
 */
package com.game.classes.playinggroups;

public interface IEventsGroupNavigatorButtons {
    void fireGroupNavigatorButtonsOnSettingsClick();
}
