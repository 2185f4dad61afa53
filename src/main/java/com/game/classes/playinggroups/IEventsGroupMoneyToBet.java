/*
 * Callback fired with the newly chosen bet value from the money group.
 */
package com.game.classes.playinggroups;

public interface IEventsGroupMoneyToBet{

    void fireGroupMoneyToBetOnChangeSelectedMoney(float value);

}
