/*
 * Records which cosmetic items the player owns in four categories (avatars, frames, card backs and
 * backgrounds), which one of each is equipped, and a background progress counter. Adding a new
 * item appends it and equips it at once, while a duplicate add changes nothing and writes nothing.
 * Each change is saved through GameData.saveData.
 */
package com.game.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserItemsData {
    public String avatarEquipped;
    public List<String> avatars;

    public String frameEquipped;
    public List<String> frames;

    public String backCardEquipped;
    public List<String> backCards;

    public String backgroundEquipped;
    public List<String> backgrounds;

    public Integer backgroundProgress;

    public UserItemsData() {
        avatarEquipped = "1";
        avatars = new ArrayList<>(Arrays.asList("1"));
        frames = new ArrayList<>(Arrays.asList("1"));
        frameEquipped = "1";
        backCards = new ArrayList<>(Arrays.asList("1"));
        backCardEquipped = "1";
        backgrounds = new ArrayList<>(Arrays.asList("bg1"));
        backgroundEquipped = "bg1";
        backgroundProgress = 0;
    }

    public void addNewAvatar(String item) {
        if (!avatars.contains(item)) {
            avatars.add(item);
            this.avatarEquipped = item;
            saveToFile();
        }
    }

    /**
     * Unlike the other equip methods, this one does not check ownership, so any avatar id is
     * accepted and saved.
     */
    public void equipAvatar(String item) {
        this.avatarEquipped = item;
        saveToFile();
    }

    public void addNewFrame(String item) {
        if (!frames.contains(item)) {
            frames.add(item);
            this.frameEquipped = item;
            saveToFile();
        }
    }

    /**
     * An item not in the owned list is ignored, which leaves the current frame in place and skips
     * the save.
     */
    public void equipFrame(String item) {
        if (frames.contains(item)) {
            this.frameEquipped = item;
            saveToFile();
        }
    }

    public void addNewBackCard(String item) {
        if (!backCards.contains(item)) {
            backCards.add(item);
            this.backCardEquipped = item;
            saveToFile();
        }
    }

    public void equipBackCard(String item) {
        if (backCards.contains(item)) {
            this.backCardEquipped = item;
            saveToFile();
        }
    }

    public void addNewBackground(String item) {
        if (!backgrounds.contains(item)) {
            backgrounds.add(item);
            this.backgroundEquipped = item;
            saveToFile();
        }
    }

    public void equipBackground(String item) {
        if (backgrounds.contains(item)) {
            this.backgroundEquipped = item;
            saveToFile();
        }
    }

    public void updateProgress() {
        backgroundProgress += 1;
        saveToFile();
    }

    /**
     * Resets three equipped slots to the starting items and leaves the avatar as it is. It does
     * not save, so a caller must call saveToFile to persist the reset.
     */
    public void setThemesDefaul(){
        frameEquipped = "1";
        backCardEquipped = "1";
        backgroundEquipped = "bg1";
    }
    public void saveToFile() {
        GameData.saveData(this, UserItemsData.class);
    }
}
