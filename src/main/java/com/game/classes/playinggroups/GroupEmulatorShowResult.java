/*
 * Produces a round result without plate animation or cube images: showResult empties the result
 * group, draws three animals into PlayingData.listSelectedAnimalName and fires the same
 * show-result callback as the plate group. The state field is not read here.
 */
package com.game.classes.playinggroups;

import static com.badlogic.gdx.utils.Align.center;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.classes.PlayingData;

import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupEmulatorShowResult extends Group {
    //Data
    public int state = 0;

    //Element
    Group groupResult;
    Vector2 position;

    //Event
    IEventsGroupChenBauCua events;

    public GroupEmulatorShowResult(IEventsGroupChenBauCua events) {
        super();
        this.events = events;
        init();
    }

    void init() {
        initPosition();
        initElements();
    }

    void initPosition() {
        // Centred at (0, 400) of its parent, the same spot the plate group uses.
        this.position = new Vector2(0, 400);
        setPosition(position.x, position.y, center);
    }

    void initElements() {
        groupResult = new Group();
        groupResult.setPosition(0, 0, center);
        addActor(groupResult);
    }

    /**
     * Clearing comes first so a new result never mixes with leftovers from the previous call.
     */
    public void showResult(){
        hideResult();
        startStateShowResult();
    }

    public void hideResult() {
        groupResult.clearChildren();
    }

    public void startStateShowResult() {
        // Selecting animals
        ArrayList<String> listAnimalName = PlayingData.listAnimalName;
        // The three picks are independent, so an animal may repeat.
        String first = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        String second = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        String third = listAnimalName.get(Util.getRandomNumberInRange(0, listAnimalName.size() - 1));
        PlayingData.listSelectedAnimalName = new ArrayList<>(Arrays.asList(first, second, third));

        events.fireGroupChenBauCuaShowResult();
    }
}
