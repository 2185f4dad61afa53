/*
 * Full-screen reward animation for an amount of money that starts playing in the constructor. A
 * container at the group origin holds a rotating sunshine image, a particle effect and a money
 * label that pops in; after 1.5 seconds the container slides to targetPos in 0.5 seconds, shrinks
 * away in 0.1 seconds, runs endAction and then detaches this whole group. The reward sound also
 * plays during construction, so nothing has to be called after building the group.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;

import core.classes.ActorBackgroundOpacity;
import core.classes.ActorParticleEffect;
import core.classes.GUI;
import core.classes.Util;

public class GroupClaimReward extends Group {
    public Group container;
    public Image sunshine;
    public Group labelMoney;
    public Group btnClaim;
    public ActorParticleEffect effect;
    public ActorBackgroundOpacity backgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0));

    public GroupClaimReward(double money, Vector2 targetPos, RunnableAction endAction) {
        backgroundOpacity.setPosition(0, 0, Align.center);
        addActor(backgroundOpacity);

        container = new Group();
        container.setPosition(0, 0, Align.center);
        addActor(container);

        sunshine = GUI.createImage(Assets.common.findRegion("sunshine"), 300, 300);
        sunshine.setColor(255, 255, 255, 1);
        container.addActor(sunshine);
        sunshine.setVisible(false);
        // Sunshine appears after 0.36 seconds and then turns 5 degrees every 0.1 seconds, 50
        // degrees per second, until the group is removed.
        sunshine.addAction(Actions.sequence(Actions.delay(0.36f),
                Actions.visible(true),
                Actions.forever(Actions.rotateBy(5, 0.1f))));

        effect = new ActorParticleEffect(Assets.effectClaimReward, false);
        effect.setPosition(0, 0);
        container.addActor(effect);

        labelMoney = GUI.createGroupLabel(Assets.font, String.format("%s", Util.convertMoneyToString(money)), Config.COLOR_YELLOW, 1f);
        labelMoney.setVisible(false);
        // Scale and fade run in parallel: the label starts at scale 0 and alpha 0, becomes
        // visible, and reaches full size and opacity after 0.3 seconds.
        labelMoney.addAction(
                Actions.parallel(
                        Actions.sequence(
                                Actions.scaleTo(0, 0),
                                Actions.scaleTo(1, 1, 0.3f)),
                        Actions.sequence(
                                Actions.alpha(0),
                                Actions.visible(true),
                                Actions.alpha(1, 0.3f))));
        container.addActor(labelMoney);

        // endAction runs about 2.1 seconds after construction, from 1.5 plus 0.5 plus 0.1, and
        // before this group is removed.
        container.addAction(
                    Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.moveToAligned(targetPos.x,targetPos.y, Align.center, 0.5f),
                        Actions.scaleTo(0,0,0.1f),
                        endAction,
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the enclosing group's remove, so the backdrop goes as well, not
                        // just the container.
                        remove();
                    }
                })));
        Events.playSound(Assets.openRewardSound);
    }

    public void initListener() {

    }

}
