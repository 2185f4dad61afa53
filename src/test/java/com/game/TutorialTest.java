/*
 * Plays the tutorial from a first run: it closes the rules, steps through two tutorial screens and
 * bets on bau. It then checks the result and the payout, and that finishing shows one interstitial
 * and returns home.
 */
package com.game;

import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupGameRule;
import com.game.data.GameData;
import com.game.screens.HomeScreen;

import org.junit.Test;

import java.util.Arrays;

import core.classes.Util;

import static org.junit.Assert.assertEquals;

public class TutorialTest extends GameTest {

    @Test
    public void rulesNextNextBetResultPayoutThenCompleteShowsAnInterstitialAndGoesHome() {
        start("tutorial", true);
        tap(label(Util.getTextLocale("gameRuleContinue")));
        waitFor("rules closed", () -> findAll(a -> a instanceof GroupGameRule).isEmpty());
        tap(label(Util.getTextLocale("tutorialNext")));
        waitFor("second step", () -> shows(Util.getTextLocale("tutorialStep2")));
        tap(label(Util.getTextLocale("tutorialNext")));
        // The bet is placed only once PlayingData.isPause is false, after the countdown.
        waitFor("countdown", () -> !PlayingData.isPause);
        double wallet = onRender(() -> GameData.getInstance().userData.wallet);
        tap(image(Assets.playing.findRegion("bau")));
        waitFor("bet", () -> GameData.getInstance().userData.wallet == wallet - 20000);

        waitFor("result and last step", () -> shows(Util.getTextLocale("tutorialComplete")));
        assertEquals(Arrays.asList("bau", "bau", "bau"), PlayingData.listSelectedAnimalName);
        // Example: from a wallet of 500000 the bet leaves 480000, and the payout brings it to
        // 600000, a net gain of 100000 over the value read before the bet.
        assertEquals(wallet + 100000, GameData.getInstance().userData.wallet, 0);
        int shown = ads().interstitialsShown;
        tap(label(Util.getTextLocale("tutorialComplete")));
        waitFor("home", () -> game.getScreen() instanceof HomeScreen);
        assertEquals(shown + 1, ads().interstitialsShown);
    }
}
