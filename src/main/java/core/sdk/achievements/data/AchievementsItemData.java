package core.sdk.achievements.data;

import core.DataStorage;

import java.util.ArrayList;
import java.util.List;

public class AchievementsItemData { // class common cho mọi dạng achiment
    public int currentUserLevel = 1; // đang ở cấp độ nào
    public int maxLevel; // max cấp của achi
    public double currentUserValue = 0; // giá trị user
    public double nextTarget; // target tiếp theo cần đạt
    public String key;
    public List<Double> listTarget;
    public boolean completedAll = false;

    public ArrayList<Integer> levelReceiveDiamonds = new ArrayList<>(); // các cấp đạt đc 1 lần kim cương

    public AchievementsItemData() {

    }

    public AchievementsItemData(String key) {
        this.key = key;
    }

    public AchievementsItemData(String key, List<Double> listTarget, int maxLevel, int currentUserLevel, double currentUserValue, double nextTarget) {
        // init tất cả các kiểu achi là target, nêu 0 thì là lv1, sau lv0 là lv 1,
        this.maxLevel = maxLevel; // không tính lv0
        this.currentUserLevel = currentUserLevel;
        this.currentUserValue = currentUserValue;
        this.nextTarget = nextTarget; // gí trij tiếp theo cần đạt
        this.key = key;
        this.listTarget = listTarget;
    }




    public void setLevelReceiveDiamonds(int level) {
        levelReceiveDiamonds.add(level);
    }

    public boolean checkLevelReceiveDiamonds(int currentUserLevel) {
        // nếu vòng for chạy hết index rồi --> nghĩa là không có cấp đó
        for (int i = 0; i < levelReceiveDiamonds.size(); i++) {
            if (levelReceiveDiamonds.get(i) == currentUserLevel) {
                return true;
            }
        }
        return false;
    }

    public void setListTarget(List<Double> listTarget) {
        this.listTarget = listTarget;
    }

    public void saveData() {
        DataStorage.saveData(this, this.getClass(), key);
    }

    public void loadData() {
        AchievementsItemData itemData = DataStorage.loadData(this.getClass(), key);

        this.currentUserLevel = itemData.currentUserLevel;
        this.maxLevel = itemData.maxLevel;
        this.currentUserValue = itemData.currentUserValue;
        this.nextTarget = itemData.nextTarget;
        this.listTarget = itemData.listTarget;
        this.completedAll = itemData.completedAll;
        this.levelReceiveDiamonds = itemData.levelReceiveDiamonds;
    }
}
