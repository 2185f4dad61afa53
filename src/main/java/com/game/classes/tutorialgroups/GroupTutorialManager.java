/*
 * Drives a fixed, step-by-step tutorial overlay: a panel with text and a continue button, plus a
 * bobbing hand pointer. Each step's panel position and visibility, text, button label, hand
 * position and visibility, pause flag and callback are kept in parallel lists indexed by
 * currentStep. Each call to processStepAndCheckComplete applies the current step's entries and
 * advances, returning true once numOfSteps steps have been shown. Pressing continue hides the
 * panel and fires that step's IEventsGroupTutorialManager callback, and building the manager marks
 * the user's first open as done.
 */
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

public class GroupTutorialManager extends Group {
    Group groupPanel;
    Image imgPanel;
    Label lblPanelContent;
    Group btnContinue;
    Image imgHand;

    /**
     * Index of the next step to show; with numOfSteps at 3, indices 0 to 2 are applied.
     */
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
        // Moves 10 up and back every 0.4 s forever; the hand ignores touches, so taps reach the
        // actor beneath it.
        imgHand.addAction(Actions.forever(
            Actions.sequence(
                Actions.moveBy(0, 10, 0.2f),
                Actions.moveBy(0, -10, 0.2f)
            )
        ));
        imgHand.setTouchable(Touchable.disabled);
        imgHand.setVisible(false);
        this.addActor(imgHand);

        // Set during construction, so creating the manager records the tutorial as seen even if
        // the player never finishes it.
        GameData.getInstance().userData.setIsFirstOpen(false);
    }

    void setGroupPanelContent(String param_text) {
        // Wrap and width are applied again after each text change so the label wraps to the panel
        // width minus 20; it sits 50 above the panel centre, above the button near the bottom.
        lblPanelContent.setText(param_text);
        lblPanelContent.setPosition(0, 50, Align.center);
        lblPanelContent.setWrap(true);
        lblPanelContent.setWidth(imgPanel.getWidth() - 20);
        lblPanelContent.setAlignment(Align.center);
    }

    void initListPosition() {
        // Each list holds one entry per step, read with the same currentStep index; every list
        // must be at least numOfSteps long, or get throws IndexOutOfBoundsException.
        listPanelPosition = new ArrayList<Vector2>(Arrays.asList(new Vector2(0, 0), new Vector2(0, 0), new Vector2(0, 0), new Vector2(0, 0)));
        listPanelVisible = new ArrayList<Boolean>(Arrays.asList(true, true, true, true));
        // The hand is hidden for step 0, then points at (-150, -280) in step 1 and at (0, -150) in
        // step 2.
        listHandPosition = new ArrayList<Vector2>(Arrays.asList(
            new Vector2(0, 0),
            new Vector2(-150, -280),
            new Vector2(0, -150),
            new Vector2(0, 0)
        ));
        listHandVisible = new ArrayList<Boolean>(Arrays.asList(false, true, true, false));
        // Copied into PlayingData.isPause per step, the flag GroupChenBauCua.act checks before
        // running its timers; steps 0 to 2 all pause.
        listIsGamePause = new ArrayList<Boolean>(Arrays.asList(true, true, true, false));

        listPanelContent = new ArrayList<String>(Arrays.asList(
            Util.getTextLocale("tutorialStep1"),
            Util.getTextLocale("tutorialStep2"),
            Util.getTextLocale("tutorialStepComplete"),
            Util.getTextLocale("tutorialStepComplete")
        ));
        listButtonContent = new ArrayList<String>(Arrays.asList(
            Util.getTextLocale("tutorialNext"),
            Util.getTextLocale("tutorialNext"),
            Util.getTextLocale("tutorialComplete"),
            Util.getTextLocale("tutorialComplete")
        ));
        listRunnable = new ArrayList<RunnableAction>(Arrays.asList(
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
        ));
    }

    public boolean processStepAndCheckComplete() {
        // Returns true without changing the display once all steps have been shown, and on every
        // later call.
        if (currentStep >= numOfSteps) return true;

        Vector2 currentPanelPosition = listPanelPosition.get(currentStep);
        Boolean visible = listPanelVisible.get(currentStep);
        groupPanel.setVisible(visible);
        groupPanel.setPosition(currentPanelPosition.x, currentPanelPosition.y, Align.center);

        RunnableAction runnableAction = listRunnable.get(currentStep);
        // Removes the previous step's touch handler first; otherwise one press would also run the
        // callbacks of earlier steps.
        btnContinue.clearListeners();
        // The step's runnable is captured now, so a later press fires this step's callback even
        // though currentStep has already moved on.
        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                groupPanel.setVisible(false);
                runnableAction.run();
            }
        });

        String textContent = listPanelContent.get(currentStep);
        setGroupPanelContent(textContent);

        // The button's child at index 1 is cast to Label for its text, so the button must keep its
        // label at that index.
        String buttonContent = listButtonContent.get(currentStep);
        ((Label)btnContinue.getChild(1)).setText(buttonContent);

        Vector2 handPosition = listHandPosition.get(currentStep);
        Boolean handVisible = listHandVisible.get(currentStep);
        imgHand.setVisible(handVisible);
        imgHand.setPosition(handPosition.x, handPosition.y, Align.center);

        // For step 0 this leaves the panel centred with tutorialStep1, no hand, and the game
        // paused.
        PlayingData.isPause = listIsGamePause.get(currentStep);

        // Advances at once, before the player presses continue, so the next call shows the
        // following step.
        currentStep++;
        return false;
    }
}
