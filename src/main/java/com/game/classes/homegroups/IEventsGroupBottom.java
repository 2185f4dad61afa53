/*
 * Declares two callbacks an implementer supplies: more-games and settings click.
 */
package com.game.classes.homegroups;

public interface IEventsGroupBottom {
	abstract public void fireGroupMoreGame();
	abstract public void fireGroupSettingsClick();
}
