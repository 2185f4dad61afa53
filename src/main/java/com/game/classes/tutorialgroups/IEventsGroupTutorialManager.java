package com.game.classes.tutorialgroups;

/**
 * Tutorial step callbacks; GroupTutorialManager calls Step1, Step2 and Complete from its continue
 * button.
 */
public interface IEventsGroupTutorialManager {
    void fireGroupTutorialManagerStep1();
    void fireGroupTutorialManagerStep2();
    void fireGroupTutorialManagerStep3();
    void fireGroupTutorialManagerComplete();
}
