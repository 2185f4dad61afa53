package com.game.classes.tutorialgroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Events;
import com.game.classes.PlayingData;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupTutorialManager extends Group {
    Group groupPanel;
    Image imgPanel;
    Label lblPanelContent;
    Group btnContinue;
    Image imgHand;

    int currentStep = 0;
    int numOfSteps = 3;

    ArrayList<RunnableAction> listRunnable;
    ArrayList<String> listPanelContent;
    ArrayList<String> listButtonContent;
    ArrayList<Vector2> listPanelPosition;
    ArrayList<Boolean> listPanelVisible;
    ArrayList<Vector2> listHandPosition;
    ArrayList<Boolean> listHandVisible;
    ArrayList<Boolean> listIsGamePause;
    boolean requiredActionToCompletePrevious = false;

    IEventsGroupTutorialManager events;

    public GroupTutorialManager(IEventsGroupTutorialManager param_events) {
        super();
        this.events = param_events;
        init();
    }

    void init() {
        initListPosition();

        groupPanel = new Group();
        groupPanel.setVisible(false);
        this.addActor(groupPanel);

        imgPanel = GUI.createImage(Assets.dialogShort);
        imgPanel.setPosition(0, 0, Align.center);
        groupPanel.addActor(imgPanel);

        lblPanelContent = GUI.createLabel(Assets.font, "", Color.WHITE, 0.5f);
        groupPanel.addActor(lblPanelContent);
        lblPanelContent.setPosition(0, 0, Align.center);
        lblPanelContent.setWrap(true);
        lblPanelContent.setWidth(imgPanel.getWidth() - 20);
        lblPanelContent.setAlignment(Align.center);

        btnContinue = GUI.createButton(Assets.common.findRegion("btnYes"), Util.getTextLocale("tutorialNext"), 201, 99, Assets.font, 0.5f);
        btnContinue.setPosition(0, -imgPanel.getHeight() / 2 + 70, Align.center);
        groupPanel.addActor(btnContinue);


        imgHand = GUI.createImage(Assets.common.findRegion("handTutorial"));
        imgHand.addAction(Actions.forever(
            Actions.sequence(
                Actions.moveBy(0, 10, 0.2f),
                Actions.moveBy(0, -10, 0.2f)
            )
        ));
        imgHand.setTouchable(Touchable.disabled);
        imgHand.setVisible(false);
        this.addActor(imgHand);

        GameData.getInstance().userData.setIsFirstOpen(false);
    }

    void setGroupPanelContent(String param_text) {
        lblPanelContent.setText(param_text);
        lblPanelContent.setPosition(0, 50, Align.center);
        lblPanelContent.setWrap(true);
        lblPanelContent.setWidth(imgPanel.getWidth() - 20);
        lblPanelContent.setAlignment(Align.center);
    }

    void initListPosition() {
        List<Vector2> _listPanelPosition = Arrays.asList(new Vector2(0, 0), new Vector2(0, 0), new Vector2(0, 0), new Vector2(0, 0));
        listPanelPosition = new ArrayList<Vector2>(_listPanelPosition);
        List<Boolean> _listPanelVisible = Arrays.asList(true, true, true, true);
        listPanelVisible = new ArrayList<Boolean>(_listPanelVisible);
        List<Vector2> _listHandPosition = Arrays.asList(
            new Vector2(0, 0),
            new Vector2(-150, -280),
            new Vector2(0, -150),
            new Vector2(0, 0)
        );
        listHandPosition = new ArrayList<Vector2>(_listHandPosition);
        List<Boolean> _listHandVisible = Arrays.asList(false, true, true, false);
        listHandVisible = new ArrayList<Boolean>(_listHandVisible);
        List<Boolean> _listIsGamePause = Arrays.asList(true, true, true, false);
        listIsGamePause = new ArrayList<Boolean>(_listIsGamePause);

        List<String> _listPanelContent = Arrays.asList(
            Util.getTextLocale("tutorialStep1"),
            Util.getTextLocale("tutorialStep2"),
            Util.getTextLocale("tutorialStepComplete"),
            Util.getTextLocale("tutorialStepComplete")
        );
        listPanelContent = new ArrayList<String>(_listPanelContent);
        List<String> _listButtonContent = Arrays.asList(
            Util.getTextLocale("tutorialNext"),
            Util.getTextLocale("tutorialNext"),
            Util.getTextLocale("tutorialComplete"),
            Util.getTextLocale("tutorialComplete")
        );
        listButtonContent = new ArrayList<String>(_listButtonContent);
        List<RunnableAction> _listRunnable = Arrays.asList(
            new RunnableAction() {
                @Override
                public void run() {
                    events.fireGroupTutorialManagerStep1();
                }
            },
            new RunnableAction() {
                @Override
                public void run() {
                    events.fireGroupTutorialManagerStep2();
                }
            },
            new RunnableAction() {
                @Override
                public void run() {
                    events.fireGroupTutorialManagerComplete();
                }
            },
            new RunnableAction() {
                @Override
                public void run() {
                    events.fireGroupTutorialManagerComplete();
                }
            }
        );
        listRunnable = new ArrayList<RunnableAction>(_listRunnable);
    }

    public boolean processStepAndCheckComplete() {
        if (currentStep >= numOfSteps) return true;

        Vector2 currentPanelPosition = listPanelPosition.get(currentStep);
        Boolean visible = listPanelVisible.get(currentStep);
        groupPanel.setVisible(visible);
        groupPanel.setPosition(currentPanelPosition.x, currentPanelPosition.y, Align.center);

        RunnableAction runnableAction = listRunnable.get(currentStep);
        btnContinue.clearListeners();
        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                groupPanel.setVisible(false);
                runnableAction.run();
            }
        });

        String textContent = listPanelContent.get(currentStep);
        setGroupPanelContent(textContent);

        String buttonContent = listButtonContent.get(currentStep);
        ((Label)btnContinue.getChild(1)).setText(buttonContent);

        Vector2 handPosition = listHandPosition.get(currentStep);
        Boolean handVisible = listHandVisible.get(currentStep);
        imgHand.setVisible(handVisible);
        imgHand.setPosition(handPosition.x, handPosition.y, Align.center);

        PlayingData.isPause = listIsGamePause.get(currentStep);

        currentStep++;
        return false;
    }
}
