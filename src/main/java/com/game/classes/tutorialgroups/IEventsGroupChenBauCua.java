package com.game.classes.tutorialgroups;

/**
 * Callbacks GroupChenBauCua fires when a countdown round starts and when result cubes appear.
 */
public interface IEventsGroupChenBauCua {
    void fireGroupChenBauCuaResetToNewGame();
    void fireGroupChenBauCuaShowResult();
}
