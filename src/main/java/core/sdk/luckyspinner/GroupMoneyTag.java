/*
 * Draws one wheel prize as a group holding the amount label and a slot-specific gold image,
 * rotated about its centre to its slot angle; GroupLuckySpinner creates one per prize inside its
 * rotating wheel group.
 */
package core.sdk.luckyspinner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.GUI;
import core.classes.IGroupCommon;
import core.classes.Util;

public class GroupMoneyTag extends Group implements IGroupCommon {
    public Label label;
    public Image image;
    public int money;
    public int position;

    public GroupMoneyTag(int money, int position) {
        this.money = money;
        this.position = position;
        init();
    }

    @Override
    public void init() {
        initElements();
        initEvents();
        initData();
    }

    @Override
    public void initElements() {
        label = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(money));
        label.setFontScale(.5f);
        label.setOrigin(Align.center);
        label.setPosition(0, 120, Align.center);
        addActor(label);

        image = GUI.createImage(AssetsLuckySpinner.spinnerAtlas.findRegion("gold" + String.valueOf(position)));
        image.setPosition(0, 180, Align.center);
        addActor(image);

        setPosition(0, 0, Align.center);
        setOrigin(Align.center);
        // Turning by -45 degrees per position spaces eight slots evenly, so position 2 sits a
        // quarter turn clockwise. GroupLuckySpinner's prize lookup assumes this 45-degree spacing.
        setRotation(position * -45);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {

    }

}
