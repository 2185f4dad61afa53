/*
 * Exposes a screen's back, front and overlay layer groups so that other code can add actors to a
 * chosen layer.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;

public interface IScreenLayerManager {
    public Group getBackLayer();

    public Group getFrontLayer();

    public Group getOverlayLayer();
}
