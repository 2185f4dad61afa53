/*
 * One cell of the betting table for a single animal. It stacks a pulsing selection highlight, the
 * block background and three animal images: the selected image, a dimmed image whose region name
 * starts with "no", and an initial image. When betting is enabled it also adds a money badge and
 * label. setSelection and changeInitAnimalStatus only toggle visibility. The bet total grows
 * through betChange and is cleared by resetBet. Children draw in the order they are added, so the
 * initial image covers the other two while it is visible.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

public class GroupTableItemToBet extends Group{

    Image imgTableBlock, imgSelection, imgAnimalSelect, imgAnimalNonSelect, imgAnimalInit, imgMoneyBadge;
    Label labelMoneyBet;

    /**
     * Running bet total for this animal; it starts at 0 and is shown in short money form on the
     * label.
     */
    float moneyBet;
    /**
     * When false, the badge and label are never added to the group, though the label text is still
     * updated.
     */
    boolean isNotDisableBet = true;

    boolean init = false;

    String animalName;

    public GroupTableItemToBet(String name){
        animalName = name;
        init();
    }

    public GroupTableItemToBet(String name, boolean isNotDisableBet, boolean init){
        animalName = name;
        this.isNotDisableBet = isNotDisableBet;
        this.init = init;
        init();
    }

    public void init() {
        initData();
        initElements();
    }

    public void initData(){
        moneyBet = 0;
    }

    /**
     * Uses the same region as the selected image; the two differ only in when each is shown.
     */
    public Image getImageAnimalInit() {
        return getImage();
    }

    public Image getImageNonSelectAnimal() {
        // Builds the dimmed region name by upper-casing the first letter after "no", e.g. "cua"
        // becomes "noCua". An empty name throws at substring(0, 1).
        return GUI.createImage(Assets.playing.findRegion("no" + animalName.substring(0, 1).toUpperCase() + animalName.substring(1)));
    }

    public Image getImageSelectAnimal(){
        return getImage();
    }

    public Image getImage(){
        return GUI.createImage(Assets.playing.findRegion(animalName));
    }

    public void initElements() {
        // table item select block
        imgSelection = GUI.createImage(Assets.playing.findRegion("tableBlockSelect"));
        imgSelection.setPosition(0,0, Align.center);
        // A slight 2% pulse with a 0.8s cycle, only seen while the highlight is visible.
        imgSelection.addAction(Actions.forever(
            Actions.sequence(
                Actions.scaleTo(1.02f, 1.02f, 0.4f),
                Actions.scaleTo(1f, 1f, 0.4f)
            )
        ));
        addActor(imgSelection);

        // table item block
        imgTableBlock =  GUI.createImage(Assets.playing.findRegion("tableBlock"));
        imgTableBlock.setPosition(0,0, Align.center);
        addActor(imgTableBlock);

        // animal select
        imgAnimalSelect = getImageSelectAnimal();
        imgAnimalSelect.setPosition(0,0, Align.center);
        addActor(imgAnimalSelect);

        // animal non select
        imgAnimalNonSelect = getImageNonSelectAnimal();
        imgAnimalNonSelect.setPosition(0,0, Align.center);
        addActor(imgAnimalNonSelect);

        // animal init
        imgAnimalInit = getImageAnimalInit();
        imgAnimalInit.setPosition(0,0, Align.center);
        addActor(imgAnimalInit);

        // badge money
        imgMoneyBadge = GUI.createImage(Assets.playing.findRegion("tableBlockMoney"));
        // The badge and label are both centered on the bottom edge of the animal image, at y =
        // -height/2.
        imgMoneyBadge.setPosition(0,-imgAnimalSelect.getHeight()/2f, Align.center);

        // label money
        labelMoneyBet = GUI.createLabel(Assets.font,"",Config.COLOR_YELLOW, 0.3f);
        labelMoneyBet.setPosition(0,-imgAnimalSelect.getHeight()/2f, Align.center);

        if (isNotDisableBet) {
            this.addActor(imgMoneyBadge);
            this.addActor(labelMoneyBet);
        }

        // Starts unselected: no highlight and the dimmed image showing, with the initial image
        // still drawn over it.
        setSelection(false);
    }

    public void betChange(float value){
        // The value is added as given, so a negative value lowers the total; there is no lower
        // bound.
        moneyBet += value;
        updateLabelMoneyBet();
    }

    public void resetBet(){
        moneyBet = 0;
        updateLabelMoneyBet();
        // Unlike betChange, a reset also brings back the initial animal image.
        imgAnimalInit.setVisible(true);
    }

    public void setSelection(boolean isSelect){
        if (isSelect){
            // selected
            imgAnimalSelect.setVisible(true);
            imgSelection.setVisible(true);
            imgAnimalNonSelect.setVisible(false);
        }else {
            // un selected
            imgAnimalSelect.setVisible(false);
            imgSelection.setVisible(false);
            imgAnimalNonSelect.setVisible(true);
        }
    }

    //--------------------------------------
    //  UTILS
    //--------------------------------------

    public void updateLabelMoneyBet(){
        // This text is only on screen when the label was added, which happens when betting is
        // enabled.
        labelMoneyBet.setText(Util.convertMoneyToShortString(moneyBet));
    }

    public void changeInitAnimalStatus(Boolean visible){
        imgAnimalInit.setVisible(visible);
    }

}
