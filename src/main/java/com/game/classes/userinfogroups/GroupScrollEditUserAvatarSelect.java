/*
 * Shows a horizontally scrolling strip of avatar thumbnails, one for each entry of
 * Config.LIST_AVATAR, over a bar centred on the group's origin. A single shared check image marks
 * the equipped avatar. Tapping a thumbnail equips that avatar in the user items data, tells the
 * screen to refresh, and moves the check onto the tapped item. Positions in arrBoardItems match
 * indices in LIST_AVATAR, and chooseAvatar relies on this when it looks up the item to mark.
 */
package com.game.classes.userinfogroups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.data.GameData;
import com.game.screens.UserInfoScreen;

import core.classes.GUI;

import java.util.ArrayList;

public class GroupScrollEditUserAvatarSelect extends Group {
    /**
     * One image reused for every item; it sits inside whichever item is currently selected.
     */
    public Image checkAvatarSelected;
    public ScrollPane scrollPaneBoard;
    public Table tableBoards;
    public ArrayList<Group> arrBoardItems;
    int selectedAvatarID = 1;
    UserInfoScreen screen;

    public GroupScrollEditUserAvatarSelect(UserInfoScreen screen) {
        this.screen = screen;
        init();
    }

    public void init() {
        Image avatarBar = GUI.createImage(Assets.common.findRegion("avatarBar"));
        avatarBar.setPosition(0, 0, Align.center);

        addActor(avatarBar);

        initScrollPanelBoard();
    }

    public void initScrollPanelBoard() {
        tableBoards = new Table();
        checkAvatarSelected = GUI.createImage(Assets.common.findRegion("check"), 45, 55);
        // Offset inside a 130 by 130 item, which places the mark near the item's lower right.
        checkAvatarSelected.setPosition(110, 20, Align.center);
        arrBoardItems = new ArrayList<>();

        for (int i = 0; i < Config.LIST_AVATAR.size(); i++) {
            Group item = createBoardItem(i);
            arrBoardItems.add(item);
            tableBoards.add(item);
        }

        scrollPaneBoard = new ScrollPane(tableBoards);
        // Scrolling is forced on horizontally and off vertically, and overscroll bounce likewise
        // applies only horizontally.
        scrollPaneBoard.setForceScroll(true, false);
        scrollPaneBoard.setFlickScroll(true);
        scrollPaneBoard.setOverscroll(true, false);

        Table table = new Table();
        table.add(scrollPaneBoard);
        table.setSize(720, 130);
        // Left-aligning at -CENTER.x puts the strip's left edge CENTER.x to the left of the
        // group's origin, where the bar is centred.
        table.setPosition(-Config.CENTER.x, 0, Align.left);

        addActor(table);
    }

    public Group createBoardItem(final int index) {
        Group result = new Group();

        final Image avatar = GUI.createImage(Assets.avatar.findRegion(Config.LIST_AVATAR.get(index)), 120, 120);
        avatar.setPosition(65,65, Align.center);
        avatar.setOrigin(Align.center);
        result.addActor(avatar);

        Events.touch(avatar, new RunnableAction() {
            @Override
            public void run() {
                chooseAvatar(index);
            }
        });

        result.setSize(130, 130);

        // If no avatar matches the equipped one, the check stays detached until the player makes a
        // choice.
        if (Config.LIST_AVATAR.get(index).equals(GameData.getInstance().userItemsData.avatarEquipped)) {
            result.addActor(checkAvatarSelected);
        }

        return result;
    }

    public void chooseAvatar(int avatarIndex) {
        GameData.getInstance().userItemsData.equipAvatar(Config.LIST_AVATAR.get(avatarIndex));
        screen.fireUpdateUserAvatarEvent();

        // Detaching the check from the previous item leaves exactly one item marked.
        checkAvatarSelected.remove();
        arrBoardItems.get(avatarIndex).addActor(checkAvatarSelected);
    }
}
