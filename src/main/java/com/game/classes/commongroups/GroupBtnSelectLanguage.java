/*
 * Checkbox row for one language: a long button labeled with name, with check and uncheck images
 * stacked at the same spot and toggled by visibility. init builds the actors, then sets the mark
 * from GameData's selected language code, then wires the touch handler; the status step needs the
 * images from initElements to exist. A touch stores this row's code as the selection, calls the
 * selector's onOneItemSelected, and only then checks this row, so the row stays checked even if
 * that callback unchecks every row.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.data.GameData;

import core.classes.GUI;

public class GroupBtnSelectLanguage extends Group {
    public Group button;
    public Image imgCheck;
    public Image imgUnCheck;
    public String name;
    public String code;
    /**
     * Only setCheck updates this flag; setChecked, setUnChecked, the startup status and the touch
     * handler change the images alone.
     */
    public boolean isCheck = false;
    public IGroupLanguageSelector iGroupLanguageSelector;

    public GroupBtnSelectLanguage(IGroupLanguageSelector iGroupLanguageSelector, String name, String code) {
        this.name = name;
        this.code = code;
        this.iGroupLanguageSelector = iGroupLanguageSelector;
        init();
    }

    public void init() {
        initElements();
        initStatusFromData();
        initEvents();
    }

    public void initStatusFromData(){
        if(GameData.getInstance().languageData.selectedLanguageCode.equals(code)){
            setChecked();
        }else{
            setUnChecked();
        }
    }

    public void initElements() {
        button = GUI.createButton(Assets.common.findRegion("btnSettingLong"), name, 400, 105, Assets.font, 0.5f);
        imgCheck = GUI.createImage(Assets.common.findRegion("check"), 50, 50);
        // Both marks sit 150 units right of the button's origin, so visibility alone decides which
        // one shows.
        imgCheck.setPosition(150, 0, Align.center);
        imgCheck.setVisible(false);

        imgUnCheck = GUI.createImage(Assets.common.findRegion("uncheck"), 50, 50);
        imgUnCheck.setPosition(150, 0, Align.center);
        imgUnCheck.setVisible(true);
        button.addActor(imgUnCheck);
        button.addActor(imgCheck);
        addActor(button);
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        if (isCheck)
            setChecked();
        else
            setUnChecked();
    }

    public void setChecked() {
        imgCheck.setVisible(true);
        imgUnCheck.setVisible(false);
    }

    public void setUnChecked() {
        imgCheck.setVisible(false);
        imgUnCheck.setVisible(true);
    }

    public void initEvents() {
        Events.touch(this, new RunnableAction() {
            @Override
            public void run() {
                GameData.getInstance().languageData.setSelectedLanguageCode(code);
                iGroupLanguageSelector.onOneItemSelected();
                setChecked();
            }
        });
    }

}
