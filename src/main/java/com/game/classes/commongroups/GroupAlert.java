/*
 * Scene2d group built through constructor, init and then initElements; initElements adds no
 * actors, so the group starts with no children.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GroupAlert extends Group{
    Label labelAlert;

    public GroupAlert() {
        init();
    }

    public void init(){
        initElements();
    }

    public void initElements(){

    }


}
