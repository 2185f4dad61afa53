/*
 * Builds one tile of the daily reward row as a scene2d Group whose parts are all centred on the
 * group's origin: a box, the reward image, a "day N" label above and a shortened money label
 * below. The constructor reads the login streak and the claim flag from the GameData singleton and
 * picks the tile's look from them. Days before the streak, and the streak day once today's reward
 * is claimed, are greyed and get a check mark. The streak day while still unclaimed gets a pulsing
 * glow drawn behind its content.
 */
package com.game.classes.homegroups.dailygift;

import static com.badlogic.gdx.utils.Align.center;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;

public class GroupDay extends Group {
    // Group
    public Group groupEffects ;

    //Data
    public Integer day;
    public Integer streak;
    public Integer maxStreak;

    // Element
    public Image imgBox;
    public Image imgReward;
    public Label labelReward;
    public Label labelDay;

    public GroupDay(String image, Integer value, Integer day) {
        this.day = day;
        this.streak = GameData.getInstance().dailyRewardData.loginStreak;
        // Number of reward slots, taken as the length of the claimedReward array.
        this.maxStreak =GameData.getInstance().dailyRewardData.claimedReward.length;

        initGraphic(image,value,day);

        // Days after the streak match neither branch and keep their plain look.
        if (day < streak || (day == streak && GameData.getInstance().dailyRewardData.isClaimRewardToday)) {
            setDisable();
        }
        else if (day == streak && !GameData.getInstance().dailyRewardData.isClaimRewardToday) {
            setEffectCurrentDay();
        }
    }

    private void initGraphic(String image, Integer value, Integer day) {
        // The streak day uses the highlighted box texture whether or not it has been claimed.
        imgBox = GUI.createImage(Assets.dailyGift.findRegion(day==streak?"currentDayBox":"box"));
        imgBox.setPosition(0, 0, center);
        addActor(imgBox);

        imgReward = GUI.createImage(Assets.dailyGift.findRegion(image));
        imgReward.setScale(0.9F);
        imgReward.setPosition(0, 0, center);
        addActor(imgReward);

        // Both labels sit a third of the box height plus 5 units from the centre, one up and one
        // down; for a box 120 high the day label is at y = 45 and the reward label at y = -45.
        Vector2 dayPos = new Vector2(0, 5f + imgBox.getHeight() / 3f);
        labelDay = GUI.createLabel(Assets.font, String.format("%s %s", Util.getTextLocale("day"), day), 0.4F);
        labelDay.setAlignment(center);
        labelDay.setPosition(dayPos.x , dayPos.y , center);
        addActor(labelDay);

        Vector2 rewardPos = new Vector2(0, -5f - imgBox.getHeight() / 3f);
        labelReward = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(value.intValue()), Config.COLOR_YELLOW, 0.4F);
        labelReward.setAlignment(center);
        labelReward.setPosition(rewardPos.x, rewardPos.y, center);
        addActor(labelReward);
    }

    /**
     * Two copies of the highlight box are stacked in a group sent to the back, so they glow behind
     * the box and reward. Each starts at alpha 0.5, then loops fade and grow on a one-second
     * cycle. The second copy uses a wider range (alpha 0.2 to 0.7, scale up to 1.2) than the first
     * (0.3 to 0.8, up to 1.1), so the two rings don't line up.
     */
    public void setEffectCurrentDay() {
        groupEffects = new Group();
        groupEffects.setPosition(0, 0, center);
        addActor(groupEffects);
        groupEffects.toBack();

        Image image = GUI.createImage(Assets.dailyGift.findRegion("currentDayBox"));
        image.setPosition(0, 0, center);
        groupEffects.addActor(image);

        Image image2 = GUI.createImage(Assets.dailyGift.findRegion("currentDayBox"));
        image2.setPosition(0, 0, center);
        groupEffects.addActor(image2);

        image.addAction(Actions.alpha(0.5F));
        image.addAction(Actions.parallel(
                Actions.forever(Actions.sequence(Actions.alpha(0.3F, 0.5F), Actions.alpha(0.8F, 0.5F))),
                Actions.forever(Actions.sequence(Actions.scaleTo(1.1F, 1.1F, 0.5F), Actions.scaleTo(1, 1, 0.5F)))
        ));
        image2.addAction(Actions.alpha(0.5F));
        image2.addAction(Actions.parallel(
                Actions.forever(Actions.sequence(Actions.alpha(0.2F, 0.5F), Actions.alpha(0.7F, 0.5F))),
                Actions.forever(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.5F), Actions.scaleTo(1, 1, 0.5F)))
        ));
    }

    /**
     * The glow group is removed before the tint loop so it is not greyed with the rest, and the
     * check mark is added after the loop, so it keeps full colour.
     */
    public void setDisable() {
        if (groupEffects != null) {
            this.groupEffects.remove();
        }

        // grey out every child
        for (int i = 0; i < getChildren().size; i++) {
            this.getChild(i).setColor(new Color(0x999999ff));
        }
        claimed();
    }

    public void claimed() {
        Image imgCheckMark = GUI.createImage(Assets.common.findRegion("checkMark"), 50, 50);
        imgCheckMark.setPosition(0, 0, center);
        addActor(imgCheckMark);
    }

}
