/*
 * Callback GroupTableToBet fires with the tapped animal's name and position.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Vector2;

public interface IEventsGroupTableToBet {

    void fireGroupTableToBetOnSelectTableItem(String animalName, Vector2 position);

}
