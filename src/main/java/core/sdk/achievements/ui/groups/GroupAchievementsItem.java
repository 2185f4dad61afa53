/*
 * Draws one achievement row, 600.3 by 120 and centred on its own origin. The constructors store
 * the row data and then call init, so every field must be assigned before initElements runs; the
 * no-argument constructor draws with the defaults. initElements picks a layout from percent. Below
 * 1.0 it shows a title, a progress bar, status text and the diamond reward; at 1.0 or more it
 * shows a completed row with a check mark and a localized completion label. show() plays a timed
 * pop-in, hold and pop-out, then removes the row from its parent.
 */
package core.sdk.achievements.ui.groups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

import core.classes.ActorDrawRegionOfTexture;
import core.classes.GUI;
import core.classes.IGroupCommon;
import core.classes.Util;
import core.sdk.achievements.ui.AssetsAchievements;

public class GroupAchievementsItem extends Group implements IGroupCommon {
    /**
     * Shared by all rows and read by GroupAchievements to size its cells and its scroll area.
     */
    public static float height = 120;
    public static float padding = 10;
    String key = "";
    int level = 1, maxLevel = 1;
    String title = "";
    String status = "";
    int diamonds = 0;
    double percent = 0.0d;
    /**
     * With height 120, the right edge is at x 300.15 and the bottom edge at y -60 in local
     * coordinates.
     */
    public static float width = 600.3f;

    public GroupAchievementsItem() {
        init();
    }

    public GroupAchievementsItem(String key, int maxLevel, int level, String title, String status, double percent) {
        this.key = key;
        this.maxLevel = maxLevel;
        this.level = level;
        this.title = title;
        this.status = status;
        this.percent = percent;

        init();
    }

    /**
     * Same as the six-argument form but also sets the diamond reward, which that form leaves at 0.
     */
    public GroupAchievementsItem(String key, int maxLevel, int level, String title, String status, double percent, int diamonds) {
        this.key = key;
        this.maxLevel = maxLevel;
        this.level = level;
        this.title = title;
        this.status = status;
        this.percent = percent;
        this.diamonds = diamonds;

        init();
    }

    @Override
    public void init() {
        initElements();
        initEvents();
        initData();
    }

    @Override
    public void initElements() {
        // percent is a fraction, so any value of 1.0 or more is drawn as a finished achievement.
        if (this.percent < 1.0) {
            Image rowBackground = GUI.createImage(AssetsAchievements.textureAtlas.findRegion("rowBackground"));
            rowBackground.setSize(width, height);
            rowBackground.setPosition(0, 0, Align.center);
            addActor(rowBackground);

            Label title = GUI.createLabel(Assets.font, this.title, 0.5f);
            title.setPosition(-(width / 2) + 50, 35, Align.left);
            title.setAlignment(Align.left);
            addActor(title);

            Image processBackground = GUI.createImage(AssetsAchievements.textureAtlas.findRegion("processBackground"), 300, 20);
            processBackground.setOrigin(Align.left);
            // x = 300.15 - 540 = -239.85 and y = -60 + 40 = -20, so the 300-wide bar track runs
            // from x -239.85 to 60.15, 40 units above the row's bottom.
            processBackground.setPosition(width / 2 - 540, -height / 2 + 40, Align.left);
            addActor(processBackground);

            ActorDrawRegionOfTexture process = new ActorDrawRegionOfTexture(AssetsAchievements.textureProcess);
            // The width scales with percent and is truncated, so 0.45 gives 135 of the 300 pixels.
            // The source rectangle is given the same width as the drawn size.
            process.setSize((int) (this.percent * 300), 20);
            process.setSrcRectangle(0, 0, (int) (this.percent * 300), 20);
            process.setPosition(width / 2 - 540, -height / 2 + 40, Align.left);
            addActor(process);

            Label status = GUI.createLabel(Assets.font, this.status, 0.4f);
            // Centred at x -99.85, which lies inside the bar track, so the status text is drawn on
            // top of the bar.
            status.setPosition(width / 2 - 400, -height / 2 + 40, Align.center);
            status.setAlignment(Align.center);
            addActor(status);

            Image diamond = GUI.createImage(AssetsAchievements.textureAtlas.findRegion("diamond"), 50, 50);
            // The reward icon is centred at x 245.15, y 20, and its count is drawn 55 units lower
            // at y -25.
            diamond.setPosition(width / 2 - 55, -height / 2 + 80, Align.center);
            addActor(diamond);

            Label diamondLabel = GUI.createLabel(Assets.font, String.valueOf(this.diamonds), 0.5f);
            diamondLabel.setPosition(width / 2 - 55, -height / 2 + 35, Align.center);
            diamondLabel.setAlignment(Align.center);
            addActor(diamondLabel);
        } else {
            Image rowBackground = GUI.createImage(AssetsAchievements.textureAtlas.findRegion("rowBackgroundComplete"));
            rowBackground.setSize(width, height);
            rowBackground.setPosition(0, 0, Align.center);
            addActor(rowBackground);

            Label title = GUI.createLabel(Assets.font, this.title, 0.5f);
            // With no progress bar in this layout, the title is vertically centred and sits closer
            // to the left edge.
            title.setPosition(-(width / 2) + 5, 0, Align.left);
            title.setAlignment(Align.left);
            addActor(title);

            Image check = GUI.createImage(Assets.common.findRegion("check"), 55, 55);
            check.setPosition(width / 2 - 80, -height / 2 + 80, Align.center);
            check.setAlign(Align.center);
            addActor(check);

            Label completeLabel = GUI.createLabel(Assets.font, Util.getTextLocale("achievementsComplete"), 0.4f);
            completeLabel.setPosition(width / 2 - 80, -height / 2 + 40, Align.center);
            completeLabel.setAlignment(Align.center);
            addActor(completeLabel);

            Image diamond = GUI.createImage(AssetsAchievements.textureAtlas.findRegion("diamond"), 50, 50);
            // The completed layout moves the reward left to x 95.15 to make room for the check
            // mark and its label at x 220.15.
            diamond.setPosition(width / 2 - 205, -height / 2 + 80, Align.center);
            addActor(diamond);

            Label diamondLabel = GUI.createLabel(Assets.font, String.valueOf(this.diamonds), 0.5f);
            diamondLabel.setPosition(width / 2 - 205, -height / 2 + 35, Align.center);
            diamondLabel.setAlignment(Align.center);
            addActor(diamondLabel);
        }
    }

    public void show() {
        // Instantly sets half scale and full transparency, then grows to 0.8 and fades in over 0.5
        // s. It holds for 5 s, shrinks back and fades out over 0.5 s, and finally detaches the
        // row, about 6 s in all. Scaling happens around the row's origin, which this code does not
        // change.
        addAction(Actions.sequence(
                Actions.scaleTo(0.5f, 0.5f),
                Actions.alpha(0.0f),
                Actions.parallel(
                        Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.swing),
                        Actions.alpha(1.0f, 0.5f, Interpolation.swing)
                ),
                Actions.delay(5),
                Actions.parallel(
                        Actions.scaleTo(0.5f, 0.5f, 0.5f, Interpolation.swing),
                        Actions.alpha(0.0f, 0.5f, Interpolation.swing)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        remove();
                    }
                })
        ));
    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }
}
