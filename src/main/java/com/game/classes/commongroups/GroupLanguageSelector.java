/*
 * A full-screen language picker made of a near-opaque backdrop, one select button per entry in the
 * two parallel static lists, and a close button. It starts hidden. show fades the backdrop and
 * buttons in. hide fades them out, hides the group when its move action ends, reloads the language
 * and returns to the home screen. Each GroupBtnSelectLanguage receives this group as its
 * IGroupLanguageSelector, which lets onOneItemSelected uncheck every button in groupSelector. The
 * close button runs the caller's onCloseClicked if one was given, and hide otherwise.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Baucua;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.IGroupCommon;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupLanguageSelector extends Group implements IGroupCommon, IGroupLanguageSelector {
    /**
     * Names and codes are matched by index, so both lists must keep the same length and order.
     * initElements reads the code list using the name list's indices.
     */
    public static ArrayList<String> listLanguageName = new ArrayList<>(Arrays.asList("English", "Tiếng Việt"));
    public static ArrayList<String> listLanguageCode = new ArrayList<>(Arrays.asList("en", "vi"));

    public ActorBackgroundOpacity actorBackgroundOpacity;

    public Group groupSelector;
    public Group btnClose;
    /**
     * When set, the close button runs this instead of hide, so the language reload and return home
     * happen only if this callback does them.
     */
    public Runnable onCloseClicked = null;

    public GroupLanguageSelector() { init(); }
    public GroupLanguageSelector(Runnable onCloseClicked) {
        this.onCloseClicked = onCloseClicked;
        init();
    }

    public void show() {
        setVisible(true);

        actorBackgroundOpacity.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        groupSelector.addAction(Actions.alpha(1, 0.3f, Interpolation.sine));
        // The alpha and move actions are added separately, so they run at the same time over 0.3
        // seconds.
        groupSelector.addAction(Actions.moveToAligned(0, 0, Align.center, 0.3f, Interpolation.fastSlow));
    }

    public void hide() {
        actorBackgroundOpacity.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        groupSelector.addAction(Actions.alpha(0, 0.3f, Interpolation.sine));
        // setVisible(false) comes after the 0.3-second move in the sequence, so the group stays
        // visible until the fade-out has finished.
        groupSelector.addAction(Actions.sequence(
                Actions.moveToAligned(0, 0, Align.center, 0.3f, Interpolation.fastSlow),
                new RunnableAction() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                }
        ));

        // These run at once, not after the fade: the language is reloaded and the home screen
        // opened while the selector is still fading out.
        Util.loadLanguage();
        Baucua.getInstance().goHomeScreen();
    }

    @Override
    public void init() {
        // Elements must exist before initEvents attaches the close handler to btnClose.
        initElements();
        initEvents();
        initData();

        // Starts hidden until show is called.
        setVisible(false);
    }

    @Override
    public void initElements() {
        actorBackgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0f, 0f, 0f, 0.95f));
        actorBackgroundOpacity.setPosition(0, 0, Align.center);
        addActor(actorBackgroundOpacity);

        groupSelector = new Group();
        groupSelector.setPosition(0, 0, Align.center);
        addActor(groupSelector);

        // Rows are spread 110 units apart around the centre. With two languages middleIndex is 1,
        // so the first entry sits at y 110 and the second at y 0.
        int middleIndex = listLanguageName.size() / 2;
        String name;
        String code;
        for(int i = 0; i < listLanguageName.size(); ++ i) {
            name = listLanguageName.get(i);
            code = listLanguageCode.get(i);

            GroupBtnSelectLanguage item = new GroupBtnSelectLanguage(this, name, code);
            item.setPosition(0, (middleIndex - i) * 110, Align.center);
            groupSelector.addActor(item);
        }

        // The close label is read from Util.locale once, at build time, so it keeps the language
        // that was loaded when this group was created.
        btnClose = GUI.createButton(
                Assets.common.findRegion("btnSettingLong"),
                Util.locale.get("close"),
                400, 105,
                Assets.font, 0.5f
        );
        btnClose.setPosition(0, -150, Align.center);
        addActor(btnClose);
    }

    @Override
    public void initEvents() {
        Events.touch(btnClose, new RunnableAction() {
            @Override
            public void run() {
                if(onCloseClicked != null) {
                    onCloseClicked.run();

                }
                else {
                    hide();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onOneItemSelected() {
        // Every child of groupSelector is cast to GroupBtnSelectLanguage, so only those buttons
        // may be added to it. Each one is set unchecked.
        for(Actor actor : groupSelector.getChildren()) {
            GroupBtnSelectLanguage item = (GroupBtnSelectLanguage) actor;
            item.setUnChecked();
        }
    }
}
