/*
 * A rules dialog built on the shared dialog frame. It sets the title, fills a wrapped,
 * left-aligned label with the localized rules text, and replaces the usual exit button with a
 * single continue button. Pressing continue runs onExit and then hides the dialog. onExit defaults
 * to an empty Runnable and can be reassigned by the owner.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.GUI;
import core.classes.Util;

public class GroupGameRule extends GroupDialog {
    Label lblContent;
    Runnable onExit;

    public GroupGameRule() {
        super(Assets.dialog);

        initData();
        initExtends();
    }

    /**
     * Gives onExit a no-op so the continue handler can run it without a null check.
     */
    void initData() {
        onExit = new Runnable() {
            @Override
            public void run() {

            }
        };
    }

    void initExtends() {
        setPosition(0, 0, Align.center);
        labelTitle.setText(Util.getTextLocale("gameRuleTitle"));


        lblContent = GUI.createLabel(Assets.font, Util.getTextLocale("gameRuleContent"), Color.WHITE, 0.5f);
        addActor(lblContent);
        lblContent.setAlignment(Align.left);
        lblContent.setWrap(true);
        // Width minus 140 pairs with the left edge placed 70 right of -CENTER.x, which gives
        // 70-unit margins on both sides when CENTER.x is half of WIDTH.
        lblContent.setWidth(Config.WIDTH - 140);
        lblContent.setPosition(-Config.CENTER.x + 70, 0, Align.left);

        Group btnContinue = GUI.createButton(
                Assets.common.findRegion("btnYes"),
                Util.getTextLocale("gameRuleContinue"),
                201, 99,
                Assets.font, 0.5f
        );
        // -height / 2 is the dialog's bottom edge measured from its centre; adding 70 lifts the
        // button above that edge.
        btnContinue.setPosition(0, -dialog.getHeight() / 2 + 70, Align.center);
        Events.touch(btnContinue, new RunnableAction() {
            @Override
            public void run() {
                onExit.run();
                hide();
            }
        });
        addActor(btnContinue);

        // The continue button is the only way out, so the inherited exit button is hidden.
        btnExit.setVisible(false);
    }
}
