/*
 * Persists the chosen language code. The default empty code means none has been chosen yet, and
 * isEmpty then reports true.
 */
package com.game.data;

public class LanguageData {
    public String selectedLanguageCode = "";

    public void setSelectedLanguageCode(String languageCode) {
        this.selectedLanguageCode = languageCode;
        saveToFile();
    }

    public boolean isEmpty() {
        return selectedLanguageCode.equals("");
    }

    public void saveToFile() {
        GameData.saveData(this, LanguageData.class);
    }
}
