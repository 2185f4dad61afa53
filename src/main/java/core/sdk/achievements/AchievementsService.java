/*
 * Computes progress and diamond rewards for the five achievement kinds. A user value is read from
 * game data and matched against a fixed, ascending target list whose index is the level. The
 * result is kept in an AchievementsItemData record that is loaded, updated and saved under the
 * key. createListAchievementsItem rebuilds the rows for the achievements screen, while
 * processNewAchievementsItem detects a newly cleared level. Both pay through the record's
 * levelReceiveDiamonds list, so a level recorded by one path is not paid again by the other.
 */
package core.sdk.achievements;

import com.game.data.GameData;

import core.classes.Util;
import core.sdk.achievements.data.AchievementsItemData;
import core.sdk.achievements.ui.AchievementsScreen;
import core.sdk.achievements.ui.groups.GroupAchievementsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AchievementsService {


    /**
     * The level comes from the highest target the value reaches: level = index + 1, clamped to
     * maxLevel, and nextTarget is the target at that level. With targets 0,1,3,10,20,30 and value
     * 4, index 2 matches, giving level 3 and nextTarget 10. Value 35 gives 6, clamped to 5, with
     * nextTarget 30. The list must be non-empty, because an empty one makes the lookup index -1.
     */
    public static AchievementsItemData checkProcessData(String key, List<Double> listTarget, Double userValue) {
        int maxLevel = listTarget.size() - 1; // level=0 không tính
        int currentUserLevel = 1; // level=0 không tính --> luôn là 1. level này có đc khi value đc 0
        for (int i = listTarget.size() - 1; i >= 0; i--) {
            // gặp target đạt level = i
            if (userValue >= listTarget.get(i)) {
                currentUserLevel = i + 1;
                break;
            }
        }
        if (currentUserLevel > maxLevel) {
            currentUserLevel = maxLevel;
        }
        Double nextTarget = listTarget.get(currentUserLevel);
        AchievementsItemData achievementsItemData = new AchievementsItemData(key);
        // Loading first keeps the stored completedAll flag and the rewarded levels, which are not
        // overwritten before the save.
        achievementsItemData.loadData();
        achievementsItemData.listTarget = listTarget;
        // cập nhật max level
        achievementsItemData.maxLevel = maxLevel;
        // cập nhật cấp đạt tới đc trong game
        achievementsItemData.currentUserLevel = currentUserLevel;
        // cập nhật userValue
        achievementsItemData.currentUserValue = userValue;
        // cập nhật nextTarget
        achievementsItemData.nextTarget = nextTarget;
        achievementsItemData.saveData();

        return achievementsItemData;
    }

    /**
     * Builds one row per level, from the current level down to 1, so the in-progress target comes
     * first. Reached rows that are not yet recorded pay diamonds times their level on the spot.
     */
    public static ArrayList<GroupAchievementsItem> createListAchievementsItem(String key) {
        Double userValue = getUserValueByKey(key);
        List<Double> listTarget = getListTargetByKey(key);
        int diamonds = getDiamondsByKey(key);
        AchievementsItemData achievementsItemData = AchievementsService.checkProcessData(key, listTarget, userValue);
        ArrayList<GroupAchievementsItem> dataList = new ArrayList<>();
        GroupAchievementsItem achievementsItem;

        for (int i = achievementsItemData.currentUserLevel; i > 0; i--) {
            // The locale text is formatted twice: first with the short money string of the target,
            // then again with the full money string.
            String title = String.format(String.format(Util.getTextLocale(key), Util.convertMoneyToShortString(listTarget.get(i))),
                    Util.convertMoneyToString(listTarget.get(i)));
            String process = String.format("%s/%s",
                    Util.convertMoneyToShortString(achievementsItemData.currentUserValue),
                    Util.convertMoneyToShortString(achievementsItemData.nextTarget));
            // i stops at 1, and the shown lists have positive targets from index 1, so this never
            // divides by zero. With value 4 at level 3, row 3 gives 0.4, row 2 gives 4/3 and row 1
            // gives 4.
            double percent = userValue / listTarget.get(i);

            if (percent >= 1) {
                // The level is recorded and saved before paying, so reopening the screen does not
                // pay it again. With 10 diamonds per level, row 2 pays 20.
                if (!achievementsItemData.checkLevelReceiveDiamonds(i)) {
                    achievementsItemData.setLevelReceiveDiamonds(i);
                    achievementsItemData.saveData();
                    // cập nhật kim cương
                    GameData.getInstance().userData.changeDiamonds(diamonds * i);
                    // nếu màn đang mở, call update colim
                    if (AchievementsScreen.getInstance() != null) {
                        // The screen is refreshed only when a screen has registered itself as the
                        // instance.
                        AchievementsScreen.getInstance().updateDiamonds();
                    }
                }


            }

            achievementsItem = new GroupAchievementsItem(key, achievementsItemData.maxLevel, i, title, process, percent, diamonds * i);
            dataList.add(achievementsItem);
        }

        return dataList;
    }


    /**
     * Returns null unless a level beyond the stored one is cleared, completedAll is unset and the
     * stored level is unpaid. levelClear is computed as in checkProcessData but is clamped only
     * after the check, so a value past the last target sets completedAll.
     */
    public static GroupAchievementsItem processNewAchievementsItem(String key, Double userValue) {
        AchievementsItemData itemData = new AchievementsItemData(key);
        List<Double> listTarget = getListTargetByKey(key);
        itemData.loadData();
        // kiểm tra số liệu user
        // check xem số liệu đã đạt đc mốc levelClear nào chưa
        int maxLevel = listTarget.size() - 1; // level=0 không tính
        int levelClear = 1; // level=0 không tính --> luôn là 1. level này có đc khi value đc 0
        for (int i = listTarget.size() - 1; i >= 0; i--) {
            if (userValue >= listTarget.get(i)) { // gặp target đạt level = i
                levelClear = i + 1;
                break;
            }
        }

        // With win targets 0,1,5,15,30,50, a stored level 2 and 6 wins, index 2 matches, so
        // levelClear is 3 and the check passes.
        if (levelClear > itemData.currentUserLevel && !itemData.completedAll && !itemData.checkLevelReceiveDiamonds(itemData.currentUserLevel)) {
            // có clear thêm level mới
            String title = String.format(Util.getTextLocale(key), Util.convertMoneyToShortString(listTarget.get(levelClear - 1)));
            // The title names the highest target reached, at index levelClear - 1. The progress
            // text uses the stored value and target from before this update.
            String process = String.format("%s/%s",
                    Util.convertMoneyToShortString(itemData.currentUserValue),
                    Util.convertMoneyToShortString(itemData.nextTarget));

            if (levelClear > maxLevel) {
                // đã đạt cao nhất
                itemData.completedAll = true;
                levelClear = maxLevel;
            }

            // cập nhật diamond nhận dc ở level clear
            itemData.setLevelReceiveDiamonds(itemData.currentUserLevel);
            // Only the stored level is marked and paid, even when levelClear skips several levels.
            // In the example above this pays 2 × 10 = 20, then the record moves to level 3 with
            // nextTarget 15.
            int receiveDiamonds = itemData.currentUserLevel * getDiamondsByKey(key);

            // update levelClear mới
            itemData.currentUserLevel = levelClear;
            // cập nhật kim cương
            GameData.getInstance().userData.changeDiamonds(receiveDiamonds);

            // cập nhật target mới
            itemData.nextTarget = listTarget.get(levelClear);
            itemData.listTarget = listTarget;
            itemData.saveData();
            return new GroupAchievementsItem(key, maxLevel, itemData.currentUserLevel, title, process, 1.0, receiveDiamonds);
        }

        return null;
    }


    /**
     * Runs the check for every key in a fixed order, so each newly cleared level is paid, but only
     * the first non-null item is returned.
     */
    public static GroupAchievementsItem processNewChAchievementsItem() {
        List<String> listAchiItem = Arrays.asList(AchievementsConfig.KeyCompleteGame,
                AchievementsConfig.KeyUserReachMoney,
                AchievementsConfig.KeyUserWinGame,
                AchievementsConfig.KeyUserWinStreakGame,
                AchievementsConfig.KeyUserLoginStreak);

        GroupAchievementsItem item = null;
        for (int i = 0; i < listAchiItem.size(); i++) {
            String key = listAchiItem.get(i);
            GroupAchievementsItem achievementsItem = processNewAchievementsItem(key, getUserValueByKey(key));

            if (achievementsItem != null) {
                if (item == null) {
                    item = achievementsItem;
                }
            }
        }
        return item;
    }

    // get dữ liệu user theo key
    public static Double getUserValueByKey(String key) {
        // Unknown keys fall through and give 0.
        double userData = 0;
        switch (key) {
            case AchievementsConfig.KeyUserReachMoney:
                userData += GameData.getInstance().userData.wallet;
                break;
            case AchievementsConfig.KeyCompleteGame:
                userData += GameData.getInstance().userData.gamePlayed;
                break;
            case AchievementsConfig.KeyUserWinGame:
                userData += GameData.getInstance().userData.gameWon;
                break;
            case AchievementsConfig.KeyUserWinStreakGame:
                userData += GameData.getInstance().userData.winningStreak;
                break;
            case AchievementsConfig.KeyUserLoginStreak:
                userData += GameData.getInstance().dailyRewardData.loginStreak;
                break;
            default:
                break;
        }
        return userData;
    }

    // get list target theo key
    public static List<Double> getListTargetByKey(String key) {
        // Index 0 of every shown list is 0; an unknown key returns an empty list.
        List<Double> listTarget = new ArrayList<>();
        switch (key) {
            case AchievementsConfig.KeyUserReachMoney:
                listTarget = Arrays.asList(0d, 1_000_000d, 5_000_000d, 10_000_000d, 100_000_000d, 1_000_000_000d);
                break;
            case AchievementsConfig.KeyCompleteGame:
                listTarget = Arrays.asList(0d, 1d, 3d, 10d, 20d, 30d);
                break;
            case AchievementsConfig.KeyUserWinGame:
                listTarget = Arrays.asList(0d, 1d, 5d, 15d, 30d, 50d);
                break;
            case AchievementsConfig.KeyUserWinStreakGame:
                listTarget = Arrays.asList(0d, 3d, 5d, 7d, 9d, 15d);
                break;
            case AchievementsConfig.KeyUserLoginStreak:
                listTarget = Arrays.asList(0d, 3d, 5d, 7d, 15d, 30d);
                break;
            default:
                break;
        }
        return listTarget;
    }

    // get receiveDiamonds diamonds  theo key, số kim cương mỗi cấp
    public static Integer getDiamondsByKey(String key) {
        // This is a per-level amount: level i pays i times it, and unknown keys get 5.
        int receiveDiamonds = 5;
        switch (key) {
            case AchievementsConfig.KeyUserReachMoney:
                receiveDiamonds = 15;
                break;
            case AchievementsConfig.KeyCompleteGame:
                receiveDiamonds = 10;
                break;
            case AchievementsConfig.KeyUserWinGame:
                receiveDiamonds = 10;
                break;
            case AchievementsConfig.KeyUserWinStreakGame:
                receiveDiamonds = 20;
                break;
            case AchievementsConfig.KeyUserLoginStreak:
                receiveDiamonds = 10;
                break;
            default:
                break;
        }
        return receiveDiamonds;
    }
}
