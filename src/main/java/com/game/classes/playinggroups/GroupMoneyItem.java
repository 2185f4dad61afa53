/*
 * Builds one bet chip from three layers centred on the group's origin: a background image from the
 * playing atlas, a label with the money value in short form, and a lock overlay on top. The
 * constructor stores the background name and value, then runs data, position and element setup in
 * that order. After that, setLockStatus changes only the public isLock flag and whether the
 * overlay is visible.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

public class GroupMoneyItem extends Group {
    /**
     * Starts false in initData. The owner's touch handler reads it at touch time to choose between
     * selecting the chip and offering to unlock it.
     */
    public Boolean isLock;
    Label lblText;
    String imageBackgroundName;
    Float moneyValue;
    Vector2 position;
    //Elements
    Image imgMoneyBackground;
    Image imgLock;

    public GroupMoneyItem(String imageBackgroundName, Float moneyValue) {
        this.imageBackgroundName = imageBackgroundName;
        this.moneyValue = moneyValue;
        init();
    }

    public Vector2 getPosition(){
        // Returns a new vector on each call. Every child is centred on the group's origin, so this
        // point is the visual centre of the chip.
        return new Vector2(getX(),getY());
    }
    void init() {
        initData();
        initPosition();
        initElements();

    }

    void initData() {
        isLock = false;
    }

    void initPosition() {
        position = new Vector2(-Config.CENTER.x, -Config.CENTER.y + 25);
    }

    void initElements() {
        initGroupMoneyItem();
    }

    void initGroupMoneyItem() {
        imgMoneyBackground = GUI.createImage(Assets.playing.findRegion(imageBackgroundName));
        imgMoneyBackground.setPosition(0, 0, Align.center);
        addActor(imgMoneyBackground);
        // Added after the background and before the lock image, so the value draws above the
        // background and under the overlay.
        lblText = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(this.moneyValue.doubleValue()), Config.COLOR_WHITE, 0.5f);
        lblText.setPosition(0, 0, Align.center);
        addActor(lblText);
        imgLock = GUI.createImage(Assets.playing.findRegion("blockCoin"));
        imgLock.setPosition(0, 0, Align.center);
        addActor(imgLock);
    }

    public void setLockStatus(Boolean isLock) {
        this.isLock = isLock;
        // Only visibility changes, and the overlay stays in the group, so locking and unlocking
        // need no rebuild.
        if (isLock) {
            imgLock.setVisible(true);
        } else {
            imgLock.setVisible(false);
        }
    }
}
