/*
 * Delegates item creation for one achievement key to AchievementsService and returns that list
 * unchanged.
 */
package core.sdk.achievements.ui.groups;

import core.sdk.achievements.AchievementsService;

import java.util.ArrayList;

public class GroupAchievementsItemFactory {

    public static ArrayList<GroupAchievementsItem> create(String key) {
        return AchievementsService.createListAchievementsItem(key);
    }
}
