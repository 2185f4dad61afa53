/*
 * A scene2d Group whose constructor calls init, which has an empty body.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupBauCuaTimer extends Group {
    public GroupBauCuaTimer() {
        init();
    }

    public void init() {
    }
}
