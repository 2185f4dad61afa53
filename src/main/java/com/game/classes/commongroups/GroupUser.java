/*
 * A header bar showing the player's avatar, a coin counter and a diamond counter. Each counter is
 * a pad image, an add icon, a currency icon and a short-form amount label. The name is resolved on
 * construction: a stored default of "You" is replaced by the Google Play display name when signed
 * in and saved back, and the displayed name is cut to six characters. updateInfo refreshes both
 * amounts and the avatar frame from GameData. updateUserWallet and updateUserDiamond each refresh
 * one amount and play a short scale pulse.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

public class GroupUser extends Group{
    /**
     * Used to place the avatar: SIZE.x / 5 puts it 70 units right of -WIDTH / 2.
     */
    public static Vector2 SIZE = new Vector2(350, 160);

    public Image imgUserBox;
    public Group groupCoin, groupDiamond;
    public Image  imgCoin, imgDiamond;
    public Label labelUserName, labelCoin, labelDiamond;
    public GroupUserAvatar groupUserAvatar;
    public String userName;

    public GroupUser() {
        // Must run before the name label is created, since that label's text comes from userName.
        formatUserName();

        groupUserAvatar = new GroupUserAvatar();
        groupUserAvatar.setPosition(-Config.WIDTH / 2f + SIZE.x / 5, 20, Align.center);
        // Scales the avatar group to 80 units; with its default SIZE of 80 the scale stays 1.
        groupUserAvatar.scaleBySize(80f);
        addActor(groupUserAvatar);

        // The name label is prepared but not added to the group
        labelUserName = GUI.createLabel(Assets.font, userName, Config.COLOR_YELLOW, .5f);
        labelUserName.setPosition(5, 40, Align.left);
        labelUserName.setAlignment(Align.left);

        initGroupCoin();
        initGroupDiamond();
    }

    public void initGroupCoin() {
        groupCoin = new Group();
        // The coin and diamond groups sit 120 units left and right of centre, and share the same
        // internal layout.
        groupCoin.setPosition(-120, 20, Align.center);
        addActor(groupCoin);

        Image imgCoinPad = GUI.createImage(Assets.common.findRegion("coinPad"));
        imgCoinPad.setPosition(0, 0, Align.center);

        Image imgAddCoin = GUI.createImage(Assets.common.findRegion("addCoin"));
        // The add icon goes at the pad's left side and the currency icon at its right, with the
        // amount centred between them.
        imgAddCoin.setPosition(-97, 0, Align.left);

        imgCoin = GUI.createImage(Assets.common.findRegion("coin"));
        imgCoin.setPosition(67, 0, Align.left);

        labelCoin = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(GameData.getInstance().userData.wallet), Config.COLOR_WHITE, 0.35F);
        labelCoin.setPosition(0, 0, Align.center);
        labelCoin.setAlignment(Align.center);

        // The pad is added first so the icons and label draw on top of it.
        groupCoin.addActor(imgCoinPad);
        groupCoin.addActor(imgAddCoin);
        groupCoin.addActor(imgCoin);
        groupCoin.addActor(labelCoin);
    }

    public void initGroupDiamond() {
        groupDiamond = new Group();
        groupDiamond.setPosition(120, 20, Align.center);
        addActor(groupDiamond);

        Image imgDiamondPad = GUI.createImage(Assets.common.findRegion("coinPad"));
        imgDiamondPad.setPosition(0, 0, Align.center);

        Image imgAddDiamond = GUI.createImage(Assets.common.findRegion("addDiamond"));
        imgAddDiamond.setPosition(-97, 0, Align.left);

        imgDiamond = GUI.createImage(Assets.common.findRegion("diamond"));
        imgDiamond.setPosition(67, 0, Align.left);

        labelDiamond = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(GameData.getInstance().userData.diamonds.intValue()), Config.COLOR_WHITE, 0.35F);
        labelDiamond.setPosition(0, 0, Align.center);
        labelDiamond.setAlignment(Align.center);

        groupDiamond.addActor(imgDiamondPad);
        groupDiamond.addActor(imgAddDiamond);
        groupDiamond.addActor(imgDiamond);
        groupDiamond.addActor(labelDiamond);
    }

    public void formatUserName() {
        userName = GameData.getInstance().userData.name;
        boolean isLoggedIn = PlatformProxy.getInstance().googlePlayServicesController.isSignedIn();

        // Only the default name "You" is replaced, and only when signed in. The full display name
        // is saved before it is cut, so the stored name is not truncated.
        if(userName.equals("You") && isLoggedIn) {
            userName = PlatformProxy.getInstance().googlePlayServicesController.getDisplayName();
            GameData.getInstance().userData.updateName(userName);
            // Example: a display name "Player1234" is saved whole but shown as "Player".
            if(userName.length() > 6) {
                userName = userName.substring(0, 6);
            }
        }
        else if(userName.length() > 6) {
            userName = userName.substring(0, 6);
        }
    }

    public void updateInfo() {
        labelCoin.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.wallet));
        labelDiamond.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.diamonds.intValue()));
        // Only the frame is refreshed here; the avatar image itself is left as it was built.
        groupUserAvatar.changeFrame(GameData.getInstance().userItemsData.frameEquipped);
    }

    public void updateUserWallet() {
        labelCoin.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.wallet));
        animationUpdateData();
    }

    public void updateUserDiamond() {
        labelDiamond.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.diamonds.intValue()));
        animationUpdateData();
    }

    public void animationUpdateData() {
        // Pulses the whole bar to 1.1 scale and back, taking 0.2 seconds in total.
        this.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
    }
}
