/*
 * Callbacks a ChenBauCua group fires: reset for new game, show result.
 */
package com.game.classes.playinggroups;

public interface IEventsGroupChenBauCua {

    void fireGroupChenBauCuaResetToNewGame();
    void fireGroupChenBauCuaShowResult();

}
