/*
 * Builds a vertically scrolling list of achievement rows. The list is built from five achievement
 * keys: initRollable asks the factory for the rows of each key, reorders them, wraps each row in a
 * fixed-height cell of a Table, and places that Table in a ScrollPane whose area is six row
 * heights tall. The constructor calls init, which runs initElements, initEvents and initData in
 * that order, and only initElements does any work.
 */
package core.sdk.achievements.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import core.classes.IGroupCommon;
import core.sdk.achievements.AchievementsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupAchievements extends Group implements IGroupCommon {
    public static float dialogHeight, dialogWidth;
    Group groupContent;

    static {
        dialogHeight = 875;
        dialogWidth = 667;
    }

    public GroupAchievements() {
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
        groupContent = new Group();
        groupContent.setPosition(0, 0, Align.center);

        groupContent.setPosition(0, 0, Align.center);
        addActor(groupContent);

        initRollable();
    }

    public void initRollable() {
        Table tableContent = new Table();

        // The order of these keys decides the order of the rows, through the reordering in the
        // loop below.
        List<String> listTypes = Arrays.asList(
                AchievementsConfig.KeyCompleteGame,
                AchievementsConfig.KeyUserReachMoney,
                AchievementsConfig.KeyUserWinGame,
                AchievementsConfig.KeyUserWinStreakGame,
                AchievementsConfig.KeyUserLoginStreak
        );

        int listTypesSize = listTypes.size();
        List<GroupAchievementsItem> listItems = new ArrayList<GroupAchievementsItem>();

        for (int i = 0; i < listTypesSize; i++) {
            ArrayList<GroupAchievementsItem> lists = GroupAchievementsItemFactory.create(listTypes.get(i));

            // The first item of each key is inserted at the front and the others are appended at
            // the end. With keys A, B and C each giving two items, the list ends as C0, B0, A0,
            // A1, B1, C1. lists.get(0) requires the factory to return at least one item for every
            // key.
            listItems.add(0, lists.get(0));
            if (lists.size() > 1) {
                listItems.addAll(lists.subList(1, lists.size()));
            }
        }

        for (int i = 0; i < listItems.size(); i++) {
            GroupAchievementsItem current = listItems.get(i);
            // The item's own size stays zero, so Align.bottom puts its origin at (300.15, 77). Its
            // 120-high background is centred on that origin and spans y 17 to 137 of the 144-high
            // cell.
            current.setPosition(GroupAchievementsItem.width / 2, 77, Align.bottom);

            Group groupItem = new Group();
            groupItem.addActor(current);
            groupItem.setPosition(0, 0, Align.center);
            groupItem.setSize(GroupAchievementsItem.width, GroupAchievementsItem.height * 1.2f);
            tableContent.add(groupItem);

            // row() is called only between items, so the table has no empty row after the last
            // one.
            if (i < listItems.size() - 1) {
                tableContent.row();
            }
        }

        ScrollPane scrollPane = new ScrollPane(tableContent);
        // The vertical scroll bar shows even when the content fits, and overscroll bounce is
        // allowed only vertically.
        scrollPane.setForceScroll(false, true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);

        Table table = new Table();
        table.add(scrollPane);
        // The area is 720 high, six times the 120 item height, while each cell is 144 high, so a
        // little over five rows are visible at once.
        table.setSize(GroupAchievementsItem.width, GroupAchievementsItem.height * 6);
        table.setPosition(0, -100, Align.center);

        addActor(table);

        scrollPane.setSmoothScrolling(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }
}
