/*
 * Computes the score needed to finish each level and the progress toward it; from level 20 onward
 * the per-level base grows like a Fibonacci sequence every ten levels.
 */
package com.game.data;

public class LevelManager {

    public static int maxLevelScoreFrom1To10 = 3;
    public static int maxLevelScoreFrom10To20 = 5;

    public static float getProgressOfCurrentLevel(int playerLevel, int playerScore) {
        return (float)playerScore / calculateScoreToReachNextLevel(playerLevel);
    }

    public static int calculateScoreToReachNextLevel(int playerLevel) {
        // Level 5 needs 5 * 3 = 15, and level 12 needs (2 + 1) * 5 = 15.
        if (playerLevel < 10) {
            return playerLevel * maxLevelScoreFrom1To10;
        }

        if (playerLevel < 20) {
            return (playerLevel % 10 + 1) * maxLevelScoreFrom10To20;
        }

        int levelScore1 = maxLevelScoreFrom10To20;
        int levelScore2 = maxLevelScoreFrom1To10;

        // Level 25 runs one step, where 5 + 3 gives 8, so it needs (5 + 1) * 8 = 48. Level 30 runs
        // two steps and reaches 13, so it needs 1 * 13 = 13.
        for (int i = 2; i <= (playerLevel /10); i++) {
            int temp = levelScore1;
            levelScore1 = levelScore1 + levelScore2;
            levelScore2 = temp;
        }

        return (playerLevel % 10 + 1) * levelScore1;
    }
}
