/*
 * A persisted flag recording whether the player has edited their leaderboard name, loaded lazily;
 * setting it saves the whole instance through DataStorage.
 */
package core.sdk.leaderboard;

import core.DataStorage;

public class LeaderboardStatus {

    public static LeaderboardStatus instance;

    public boolean isEditedUserName = false;

    public static LeaderboardStatus getInstance() {

        if (instance == null) {
            // This branch runs again on every call while storage returns null.
            loadStorage();
        }

        return instance;
    }

    public void setIsEditedUserName() {
        isEditedUserName = true;
        saveStorage();
    }

    public static void saveStorage() {
        DataStorage.saveData(getInstance(), LeaderboardStatus.class);
    }

    public static void loadStorage() {
        instance = DataStorage.loadData( LeaderboardStatus.class );
    }
}
