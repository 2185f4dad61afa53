/*
 * Builds the betting board: a table image plus one GroupTableItemToBet per name in
 * PlayingData.listAnimalName, laid out in rows of three and stored by name. When betting is
 * enabled, a tap on a cell sends its name and local position to the IEventsGroupTableToBet
 * listener. showResult hides the initial images, highlights the winners and locks every cell.
 * resetResult clears selection and bets, restores the initial images and unlocks the cells.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.PlayingData;

import core.classes.GUI;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupTableToBet extends Group {

    /**
     * Keyed by animal name; a name not in the map makes get return null, and addMoneyToBetItem or
     * showResult then throws NullPointerException.
     */
    HashMap<String, GroupTableItemToBet> mapTableItem;

    IEventsGroupTableToBet events;
    boolean isNotDisableBet = true;

    public GroupTableToBet(IEventsGroupTableToBet events){
        this.events = events;
        init();
    }

    public GroupTableToBet(IEventsGroupTableToBet events, boolean isNotDisableBet){
        this.events = events;
        this.isNotDisableBet = isNotDisableBet;
        init();
    }

    public void init(){
        initData();
        initElements();
    }

    public void initElements() {
        // main table img
        Image imgTable = GUI.createImage(Assets.playing.findRegion("table"));
        // The table's bottom edge sits 170 pixels above the bottom of the screen, in coordinates
        // relative to the screen center.
        imgTable.setPosition(0, -Config.CENTER.y + 170, Align.bottom);
        this.addActor(imgTable);

        // init each item
        mapTableItem = new HashMap<String, GroupTableItemToBet>();

        // Reference point near the table's vertical middle; the rows are placed above and below
        // it.
        Vector2 firstPosition = new Vector2(0, -Config.CENTER.y + 165 + imgTable.getHeight()/2);

        ArrayList<String> listAnimalName = PlayingData.listAnimalName;
        for (int i = 0; i < listAnimalName.size(); i++) {

            // three items per row, centered around x = 0
            float x = (i < 3 ? i * 180 : (i-3) * 180) - 180;
            // x gives -180, 0, 180 for both i = 0..2 and i = 3..5. Integer i/3 picks the row, so
            // row 0 is at first.y + 90 and row 1 at first.y - 80. From a seventh name on, x keeps
            // growing (i = 6 gives 360).
            float y = firstPosition.y + 90 - (i/3) * 170;
            // A fresh final vector per pass, so each listener reports its own cell's position.
            final Vector2 pos = new Vector2(x, y);
            final String animalName = listAnimalName.get(i);

            final GroupTableItemToBet tableItem = new GroupTableItemToBet(animalName, isNotDisableBet, true);
            tableItem.setPosition(x, y);
            addActor(tableItem);

            //Click action, only when betting is enabled
            if (isNotDisableBet) {
                Events.touch(tableItem, new RunnableAction() {
                    public void run() {
                        // The position is the cell's position inside this group, not a stage
                        // coordinate.
                        events.fireGroupTableToBetOnSelectTableItem(animalName, pos);
                    }
                });
            }

            mapTableItem.put( listAnimalName.get(i), tableItem );
        }
    }

    public void resetResult(){
        // Each cell returns to unselected, zero bet and visible initial image. Touch is re-enabled
        // through an action, so it takes effect on the next act pass.
        for (String animalName : mapTableItem.keySet()) {
            mapTableItem.get(animalName).setSelection(false);
            mapTableItem.get(animalName).resetBet();
            mapTableItem.get(animalName).changeInitAnimalStatus(true);

            //Return touch ability to table item
            mapTableItem.get(animalName).addAction(Actions.touchable(Touchable.enabled));
        }
    }

    public void changeInitAnimalStatus(Boolean visible){
        for (String animalName : mapTableItem.keySet()) {
            mapTableItem.get(animalName).changeInitAnimalStatus(visible);
        }
    }

    public void addMoneyToBetItem(String item, float money){
        mapTableItem.get(item).betChange(money);
    }

    public void showResult(ArrayList<String> listSelectedAnimalName){
        // The initial images are hidden first so the selected and dimmed images underneath become
        // visible.
        changeInitAnimalStatus(false);
        changeTouchAblebilityTableToBet(Touchable.disabled);

        for (int i = 0; i < listSelectedAnimalName.size(); i++){
            String name = listSelectedAnimalName.get(i);
            // A name listed twice just selects the same cell again.
            mapTableItem.get(name).setSelection(true);
        }
    }

    /**
     * Actions.touchable applies its change when the actor next acts, not at once, so touch input
     * can still reach a cell until that frame runs.
     */
    public void changeTouchAblebilityTableToBet(final Touchable touchable){
        for (String animalName : mapTableItem.keySet()) {
            //Change touch ability for table item
            mapTableItem.get(animalName).addAction(Actions.touchable(touchable));
        }
    }

    //--------------------------------------
    //  UTILS
    //--------------------------------------

    public void initData(){
    }
}
