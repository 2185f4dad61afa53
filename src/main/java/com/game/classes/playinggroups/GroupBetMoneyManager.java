/*
 * Places and removes bet chips on the table and keeps the bet totals that other classes read from
 * the static PlayingData maps. Each bet spawns a chip image at the user's money position that
 * slides to a random spot near the chosen animal, while the table total, the main player's total
 * and a chip-to-bet record are updated. After a round each chip is sent toward the player or to a
 * spot for its denomination, depending on whether its animal is in the result.
 * calculateMainPlayerMoney pays the main player and sets the amount that
 * showRefundAmountLableToHostEffect displays.
 */
package com.game.classes.playinggroups;

import static com.badlogic.gdx.utils.Align.center;
import static com.badlogic.gdx.utils.Align.left;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.Assets;
import com.game.Config;
import com.game.classes.PlayingData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GroupBetMoneyManager extends Group {
    //Element
    Label lblRefundMoney;

    //Data
    public float refundAmount = 0;

    public GroupBetMoneyManager() {
        init();
    }

    public void init() {
        initData();
        initElements();
    }

    void initData() {
        resetMapMoneyToBet();
    }

    void initElements() {
        // This group and all its chips ignore touch input.
        setTouchable(Touchable.disabled);
    }

    /**
     * Replaces the three maps with new ones and seeds every name in listAnimalName with 0, so
     * addMoneyToTable always adds to an existing total; a name missing from that list makes the
     * later get return null and throws on unboxing.
     */
    void resetMapMoneyToBet() {
        PlayingData.mapMoneyToBet   = new HashMap<String, Float>();
        PlayingData.mapMainPlayerMoneyToBet   = new HashMap<String, Float>();
        PlayingData.mapMoneyItemToBet    = new HashMap<Image, ArrayList<String>>();

        for (int i = 0; i < PlayingData.listAnimalName.size(); i++){
            PlayingData.mapMoneyToBet.put(PlayingData.listAnimalName.get(i), 0.0f);
            PlayingData.mapMainPlayerMoneyToBet.put(PlayingData.listAnimalName.get(i), 0.0f);
        }
    }

    Image createBetMoney(float value) {
        int index = getIndexOfMoneyBackground(value);
        String moneyBackground = PlayingData.listMoneyBackground.get(index);

        Image sprite = GUI.createImage(Assets.playing.findRegion(moneyBackground));
        sprite.setScale(0.6f);
        return sprite;
    }

    /**
     * Matches by exact float equality against listMoneyToBet; an amount not in the list falls back
     * to index 0 and gets the first chip texture and host position.
     */
    public int getIndexOfMoneyBackground(float value) {
        ArrayList<Float> listMoneyToBet = PlayingData.listMoneyToBet;
        for (int i = 0; i < listMoneyToBet.size(); i++){
            if (value == listMoneyToBet.get(i))
                return i;
        }
        return 0;
    }

    public void clearMoneyOnTable(){
        this.clearChildren();
        resetMapMoneyToBet();
    }

    /**
     * The chip starts at USER_MONEY_POS and slides to the given position shifted by a random x
     * from -50 to 50 and y from 20 to 90, e.g. position (100, 200) with offsets -10 and 40 gives
     * (90, 240).
     */
    public void addMoneyToTable(String animalName, float value, Vector2 position){
        Image sprite = createBetMoney(value);
        float randomXPos = Util.getRandomNumberInRange(-50, 50);
        float randomYPos = Util.getRandomNumberInRange(20, 90);
        Vector2 finalPosition = new Vector2(position.x + randomXPos, position.y + randomYPos);
        sprite.setPosition(Config.USER_MONEY_POS.x, Config.USER_MONEY_POS.y, center);
        this.addActor(sprite);

        addMoneyItemToTableEffect(sprite, finalPosition);
        PlayingData.mapMoneyToBet.put(animalName, PlayingData.mapMoneyToBet.get(animalName) + value);
        // Animal and amount are stored as strings per chip; the refund effect reads the amount
        // back with Float.parseFloat.
        PlayingData.mapMoneyItemToBet.put(sprite, new ArrayList<String>(Arrays.asList(animalName, String.valueOf(value))));
    }

    /**
     * With isMainPlayer true the bet counts both in the table total and in the main player's
     * total, which is what calculateMainPlayerMoney pays out from.
     */
    public void addMoneyToTable(String animalName, float value, Vector2 position, boolean isMainPlayer){
        addMoneyToTable(animalName, value, position);
        if (isMainPlayer){
            PlayingData.mapMainPlayerMoneyToBet.put(animalName, PlayingData.mapMainPlayerMoneyToBet.get(animalName) + value);
        }
    }

    public void addMoneyItemToTableEffect(Image node, Vector2 position){
        MoveToAction move = Actions.moveToAligned(position.x, position.y, center, 0.3f, Interpolation.fastSlow);
        node.addAction(move);
    }

    /**
     * Each chip's move is scheduled on this group 0.03 s after the previous one, so the third chip
     * leaves at 0.09 s, and the win test runs only when its delayed action fires. HashMap
     * iteration order is not defined, so chips leave in no fixed order.
     */
    public void refundMoneyItemToPlayerEffect(final HashMap<Image, ArrayList<String>> mapMoneyItemToBet, final ArrayList<String> listAnimalResult){
        float delay = 0f;
        for (final Map.Entry<Image, ArrayList<String>> entry : mapMoneyItemToBet.entrySet())
        {
            final Image imgMoney = entry.getKey();
            ArrayList<String> moneyData = entry.getValue();
            final String animalName = moneyData.get(0);
            float value = Float.parseFloat( moneyData.get(1));

            int index = getIndexOfMoneyBackground(value);
            final Vector2 moneyItemTobetPos = PlayingData.mapMoneyItemToBetPos.get(String.valueOf(index));

            delay += 0.03f; // Tạo độ trễ cho từng item tiền refund
            addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (searchAnimalInResult(listAnimalResult, animalName)){
                        refundMoneyItemToPlayerEffect(imgMoney, 0.7f);
                    }
                    else {
                        refundMoneyItemToHostEffect(imgMoney, moneyItemTobetPos, 0.7f);
                    }
                }
            })));
        }
    }

    public boolean searchAnimalInResult(ArrayList<String> listAnimalResult, String selectedAnimalName){
        for (String animalName : listAnimalResult){
            // A substring test, so a result name that contains the bet name counts as a hit.
            if (animalName.contains(selectedAnimalName))
                return true;
        }
        return false;
    }

    public void refundMoneyItemToPlayerEffect(Image node, float speed){
        MoveToAction move = Actions.moveTo(Config.USER_MONEY_POS.x - 50,  Config.USER_MONEY_POS.y - 20, speed, Interpolation.fastSlow);
        node.addAction(move);
    }

    public void refundMoneyItemToHostEffect(Image node, Vector2 position, float speed){
        MoveToAction move = Actions.moveTo(position.x - 50,  position.y - 30, speed, Interpolation.fastSlow);
        node.addAction(move);
    }

    /**
     * Builds a new label on each call, 150 right of and 30 above the user money position, showing
     * refundAmount as last set by calculateMainPlayerMoney. It pops in from scale 0 over 0.5 s,
     * holds 1 s, fades over 0.5 s and stays as an invisible child until the group is cleared.
     */
    public void showRefundAmountLableToHostEffect(){
        lblRefundMoney = GUI.createLabel(Assets.font, "", Config.COLOR_YELLOW, 0.4F);
        lblRefundMoney.setVisible(false);
        lblRefundMoney.setPosition(Config.USER_MONEY_POS.x + 150, Config.USER_MONEY_POS.y + 30, left);
        lblRefundMoney.setText("+" + Util.convertMoneyToShortString(Double.valueOf(refundAmount)));
        lblRefundMoney.setAlignment(left);
        addActor(lblRefundMoney);

        SequenceAction seq = Actions.sequence(Actions.scaleTo(0, 0), Actions.visible(true), Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut)
                                            , Actions.delay(1.0f), Actions.fadeOut(0.5f) );
        lblRefundMoney.addAction(seq);
    }

    /**
     * Each of the result animals is checked separately, so an animal rolled twice pays twice: a
     * main-player stake of 100 on it adds 200 to the wallet per occurrence, 400 in total, and
     * refundAmount ends at 400.
     */
    public void calculateMainPlayerMoney(){
        refundAmount = 0;
        for (int i = 0; i < PlayingData.listSelectedAnimalName.size(); i++){
            String animalName = PlayingData.listSelectedAnimalName.get(i);
            if (PlayingData.mapMainPlayerMoneyToBet.keySet().contains(animalName)){
                float costToBet = PlayingData.mapMainPlayerMoneyToBet.get(animalName);
                GameData.getInstance().userData.changeWallet(costToBet * 2f);
                refundAmount += (costToBet * 2f);
            }
        }
    }
}
