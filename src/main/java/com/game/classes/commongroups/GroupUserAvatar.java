/*
 * An avatar image with a frame image drawn on top at 1.25 times its size, built from named regions
 * of the avatar and frame atlases. The no-argument constructor uses the player's equipped avatar
 * and frame from GameData. Either image can be swapped later without rebuilding the group.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.Assets;
import com.game.data.GameData;

import core.classes.GUI;

public class GroupUserAvatar extends Group {
    /**
     * Size the images were created at. scaleBySize uses it as the base for the scale factor and
     * then stores the new size.
     */
    public Float SIZE = 80f;
    public Image imgAvatar;
    public Image imgFrame;

    public GroupUserAvatar(String avatarName, String frameName) {
        imgAvatar = GUI.createImage(Assets.avatar.findRegion(avatarName), SIZE, SIZE);
        addActor(imgAvatar);
        imgFrame = GUI.createImage(Assets.frame.findRegion(frameName), SIZE * 1.25f, SIZE * 1.25f);
        addActor(imgFrame);
    }

    public GroupUserAvatar() {
        // The equipped avatar is passed through String.valueOf to form the region name.
        this(String.valueOf(GameData.getInstance().userItemsData.avatarEquipped), GameData.getInstance().userItemsData.frameEquipped);
    }

    public void scaleBySize(Float size) {
        // Example: from the default 80, scaleBySize(40) sets the scale to 0.5 and SIZE to 40.
        setScale(size / SIZE);
        SIZE = size;
    }

    public void changeFrame(String frameName) {
        imgFrame.setDrawable(new TextureRegionDrawable(Assets.frame.findRegion(frameName)));
    }

    public void changeAvatar(String avatarName) {
        imgAvatar.setDrawable(new TextureRegionDrawable(Assets.avatar.findRegion(avatarName)));
    }
}
