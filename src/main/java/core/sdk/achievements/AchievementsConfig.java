/*
 * Defines the keys of the five achievement kinds. AchievementsService switches on them, and they
 * also serve as locale text keys and as storage keys for each record.
 */
package core.sdk.achievements;

public class AchievementsConfig {
    public static final String KeyCompleteGame = "achievementsKeyCompleteGame";
    public static final String KeyUserReachMoney = "achievementsKeyUserReachMoney";
    public static final String KeyUserWinGame = "achievementsKeyUserWinGame";
    public static final String KeyUserWinStreakGame = "achievementsKeyUserWinStreakGame";
    public static final String KeyUserLoginStreak = "achievementsKeyUserLoginStreak";
}
