/*
 * Wide button showing an icon on the left and right-aligned text on the right over a btnBlue
 * background, all laid out around the group's center. The icon can be swapped and the text changed
 * after construction; both keep the same 35-unit inset from the background's edges.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

public class GroupButtonImageText extends Group {
    public Image imgBackground;
    public Label lblText;

    public Image imgIcon;
    public String text;

    /**
     * Background width is 1.25 times the box width; the label box takes this width and the box
     * height.
     */
    public float sizeX = Config.BOX_SIZE.x*1.25f;
    public float sizeY = Config.BOX_SIZE.y;


    public GroupButtonImageText(Image imgIcon, String text) {
        this.imgIcon = imgIcon;
        this.text = text;
        initElements();
    }

    public void initElements() {
        imgBackground = GUI.createImage(Assets.common.findRegion("btnBlue"));
        Util.setActualSizeByWidth(imgBackground,sizeX);
        imgBackground.setPosition(0, 0, Align.center);
        addActor(imgBackground);

        Util.setActualSizeByHeight(imgIcon,45);
        imgIcon.setOrigin(Align.center);
        // With a sizeX of 200, for example, the icon's left edge lands at -65 and, below, the
        // label's right edge at 65.
        imgIcon.setPosition(-sizeX/2+35, 0, Align.left);
        addActor(imgIcon);


        lblText = GUI.createLabel(Assets.font, text, 0.45f);
        lblText.setSize(sizeX,sizeY);
        lblText.setAlignment(Align.right);

        lblText.setPosition(sizeX/2-35, 0, Align.right);
        addActor(lblText);
        setOrigin(Align.center);
    }

    public void setImgIcon(Image imgIcon,float size){
        // Drops the old icon from the group before adding the new one, which is scaled to the
        // given height instead of 45.
        this.imgIcon.remove();
        this.imgIcon = imgIcon;
        Util.setActualSizeByHeight(imgIcon,size);
        imgIcon.setPosition(-sizeX/2+35, 0, Align.left);
        addActor(imgIcon);
    }

    public void setText(String text){
        this.text = text;
        this.lblText.setText(text);
    }
}
