/*
 * Draws a compact card for one nearby user, laid out around the group origin. A "#rank" label sits
 * above a randomly chosen avatar, with the shortened score and name to the right. Everything is
 * built in the constructor through init, and a null user leaves the card empty. Users with a
 * non-empty token get a green rank and name.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.IGroupCommon;
import core.classes.Util;
import core.sdk.leaderboard.data.User;

class GroupUserAround extends Group implements IGroupCommon {

    /**
     * The card size is used only to place children; this class never passes it to setSize.
     */
    public static float height = 80.0f;
    public static float width = 80.0f;

    public User user;

    public GroupUserAround(User user) {
        this.user = user;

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
        if(user != null) {
            // Shows the rank one higher than stored, so a stored rank of 0 prints "#1".
            Label label = GUI.createLabel(Assets.font, String.format("#%s", user.rank + 1), 0.4f);
            label.setAlignment(Align.center);
            label.setPosition(0, height / 2 + 10, Align.center);
            addActor(label);


            // A new random avatar is picked on each construction, so rebuilding the card for the
            // same user can show a different image. The number is used as the atlas region name.
            int avatarId = Util.getRandomNumberInRange(Config.PLAYER_AVATAR_ID_MIN, Config.PLAYER_AVATAR_ID_MAX);
            Image image = GUI.createImage(Assets.avatar.findRegion(String.valueOf(avatarId)), 65, 65);
            image.setPosition(0,0, Align.center);
            addActor(image);



            Image imgCoin = GUI.createImage(Assets.common.findRegion("coin"), 30, 30);
            imgCoin.setPosition(width / 2, -height / 2 + 20, Align.left);

            Label labelScore = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(user.score), 0.35f);
            labelScore.setAlignment(Align.left);
            // Score and name share x = width / 2 = 40; with height 80, the score sits at y -20 and
            // the name at y 10.
            labelScore.setPosition(width / 2, -height / 2 + 20, Align.left);
            labelScore.setColor(Config.COLOR_YELLOW);
            addActor(labelScore);

            Label labelName = GUI.createLabel(Assets.font, Util.getShortStringByLength(user.name, 5), 0.35f);
            labelName.setAlignment(Align.left);
            labelName.setPosition(width / 2, height / 2 - 30, Align.left);

            addActor(labelName);


            // Users with a non-empty token are marked in green; a null or empty token keeps the
            // default label colours.
            if(user.token != null && !user.token.isEmpty()) {
                label.setColor(Config.COLOR_GREEN);
                labelName.setColor(Config.COLOR_GREEN);
            }
        }
    }


    @Override
    public void initData() {

    }


    @Override
    public void initEvents() {

    }

}
