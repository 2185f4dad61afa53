/*
 * Builds a more-game popup as a scene2d group with a back layer holding the centered dialog image
 * and an empty content layer drawn above it. The constructor must create the layers before
 * initElements, because initElements adds the dialog to groupBack.
 */
package core.sdk.moregame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import core.classes.GUI;

public class GroupMoreGame extends Group {
    
    public static String[] iconNames = {
        "hvntienlen",
        "hvnmaubinh",
        "hvnblockpuzzle",
        "hvnpikachu"
    };
    
    public Group groupBack;
    public Group groupContent;
    
    public GroupMoreGame(){
        initLayers();
        initElements();
    }

    public void initLayers() {
        groupBack = new Group();
        // The new group has zero size, so centering it at (0, 0) leaves it at the parent's origin.
        groupBack.setPosition(0, 0, Align.center);
        addActor(groupBack);
        
        groupContent = new Group();
        groupContent.setPosition(0, 0, Align.center);
        addActor(groupContent);
    }

    public void initElements() {
        setPosition(0, 0, Align.center);

        Image dialog = GUI.createImage(AssetsGroupMoreGame.dialog);
        dialog.setPosition(0, 0, Align.center);
        groupBack.addActor(dialog);
    }
}
