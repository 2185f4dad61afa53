/*
 * Rating prompt built on GroupDialog, using the labelTitle, container, SIZE and hide members it
 * provides. It shows a localized rate text, five tappable star images and a continue button below
 * the dialog body. Tapping a star fills that star and every star to its left, then hides the
 * dialog. Only the fourth or fifth star also opens the store page. Continue always hides the
 * dialog and opens the store.
 */
package com.game.classes.playinggroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.classes.commongroups.GroupDialog;
import com.game.screens.PlayingScreen;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;

public class GroupSuggestRating extends GroupDialog{

    public Group btnContinue;
    public ArrayList<Image> stars;

    public PlayingScreen screen;

    public GroupSuggestRating(PlayingScreen screen){
        this.screen = screen;
        initContent();
    }

    public void initContent(){
        labelTitle.setText(Util.getTextLocale("gameTitle"));

        Label labelRate = GUI.createLabel(Assets.font, Util.locale.get("rate"), Color.WHITE, 0.5f);
        labelRate.setPosition(0,75, Align.center);

        container.addActor(labelRate);

        // init group stars
        initGroupStars();

        // init button continue
        btnContinue = GUI.createButton(Assets.common.findRegion("btnGreen"),
                Util.locale.get("continue"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y,
                Assets.font, 0.45f);

        // The button is centered at -SIZE.y/2 - BTN_SIZE.y/2 - 10, so its top edge sits 10 pixels
        // below the bottom edge of the dialog body.
        btnContinue.setPosition(0, -SIZE.y / 2f - Config.BTN_SIZE.y / 2f - 10, Align.center);
        container.addActor(btnContinue);

        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                hide();
                rateMyFuckingGame();
            }
        });
    }

    public void initGroupStars(){
        stars = new ArrayList<Image>();

        for(int i = 0; i < 5; i++){
            // The loop variable changes on each pass and cannot be captured by the anonymous
            // class, so each star captures its own effectively final copy.
            int index = i;

            Image star = GUI.createImage(Assets.common.findRegion("starBack"), 80,80);
            // Gives x = -180, -90, 0, 90, 180, a row centered on 0; with 80-pixel stars this
            // leaves 10-pixel gaps.
            star.setPosition((i - 2) * 90, -50, Align.center);
            stars.add(star);
            container.addActor(star);

            Events.touch(star, new RunnableAction() {
                @Override
                public void run() {
                    changeDrawableOfStars(index);
                    hide();
                    // Index 3 or 4 means a four- or five-star choice; lower ratings only close the
                    // dialog.
                    if (index >= 3) rateMyFuckingGame();
                }
            });
        }
    }

    public void changeDrawableOfStars(int n){
        // The range is inclusive, so n = 2 fills stars 0, 1 and 2. Filled stars are never switched
        // back to the empty image.
        for (int i = 0; i<= n;i++){
            stars.get(i).setDrawable(new TextureRegionDrawable(Assets.common.findRegion("starFront")));
        }
    }

    public void rateMyFuckingGame(){
        // Any exception from opening the store is caught and only printed, so a failed open does
        // not escape the touch handler.
        try {
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
        }catch (Exception ex){
            System.out.println("Can not open store");
        }
    }
}
