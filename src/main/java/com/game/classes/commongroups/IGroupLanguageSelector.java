/*
 * Callback through which a language button reaches its selector; GroupLanguageSelector implements
 * it by unchecking all of its buttons.
 */
package com.game.classes.commongroups;

public interface IGroupLanguageSelector {
    void onOneItemSelected();
}
