/*
 * Plays the two modes on one game started fresh under "playing": the table mode runs a 15-second
 * countdown and the classic mode uses Shake and Open buttons. Before each test the wallet is set
 * to 1,000,000, bet slots to 15 and the interstitial interval to 12, and the game goes home.
 * Helpers tap localized labels and atlas images, read image region names and count dice matching
 * the bet animals. endCountdown skips the wait by calling updateStateCountDown directly. Expected
 * money is computed from the dice actually drawn, and DesktopAdsController counters check
 * interstitial and rewarded ads.
 */
package com.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.classes.PlayingData;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.classes.commongroups.GroupDialogAskWhenPoor;
import com.game.classes.playinggroups.GroupBetMoneyManager;
import com.game.classes.playinggroups.GroupChenBauCua;
import com.game.classes.playinggroups.GroupMoneyItem;
import com.game.classes.playinggroups.GroupSettings;
import com.game.classes.playinggroups.GroupShakeEmulatorMode;
import com.game.data.GameData;
import com.game.data.SettingsData;
import com.game.data.UserData;
import com.game.screens.HomeScreen;
import com.game.screens.PlayingEmulatorScreen;
import com.game.screens.PlayingScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.DataStorage;
import core.classes.Util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayingTest extends GameTest {

    @BeforeClass
    public static void startGame() {
        start("playing", true);
    }

    @Before
    public void home() {
        run(() -> {
            // These values are reset for every test because several tests change them.
            GameData.getInstance().userData.updateWallet(1000000);
            GameData.getInstance().userData.amountOfItemUserCanBet = 15;
            PlayingData.turnsShowAds = 12;
            game.goHomeScreen();
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T play(String key) {
        // Taps the label whose text is the localized string for key, waits until the screen is no
        // longer home, and returns it cast to the caller's type.
        tap(label(Util.getTextLocale(key)));
        waitFor(key, () -> !(game.getScreen() instanceof HomeScreen));
        return (T) screen();
    }

    static void bet(String animal) {
        // The betting cell is the Image showing the animal's region in the playing atlas.
        tap(image(Assets.playing.findRegion(animal)));
    }

    static double wallet() {
        return GameData.getInstance().userData.wallet;
    }

    static UserData saved() {
        // Reads what storage holds, not the in-memory UserData, so this checks that a change was
        // saved.
        return onRender(() -> DataStorage.loadData(UserData.class));
    }

    static String region(Actor a) {
        return a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                ? ((AtlasRegion) ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion()).name : "";
    }

    static List<String> regions(Actor parent, String part) {
        List<String> names = new ArrayList<>();
        // The substring match is case-sensitive, which is why callers pass "cube" or "Cube" to
        // match different region names.
        findAll(a -> a.isDescendantOf(parent) && region(a).contains(part)).forEach(a -> names.add(region(a)));
        return names;
    }

    static int matching(String... animals) {
        int n = 0;
        for (String animal : animals) {
            // Duplicates count: dice bau, bau, ga against bau and cua give 2.
            n += Collections.frequency(PlayingData.listSelectedAnimalName, animal);
        }
        return n;
    }

    /** Runs the round's 15 one-second ticks at once; the dice come 1.2 s later. */
    static GroupChenBauCua endCountdown() {
        GroupChenBauCua chen = (GroupChenBauCua) find(a -> a instanceof GroupChenBauCua);
        run(() -> {
            for (int i = 0; i < 15; i++) {
                // All 15 ticks run inside one render call, so no frame shows the countdown in
                // between.
                chen.updateStateCountDown(1);
            }
        });
        // The wait covers the 1.2 s until the dice are shown.
        waitFor("dice", () -> chen.state == Config.STATE_SHOW_RESULT);
        return chen;
    }

    static String countdown() {
        Actor chen = find(a -> a instanceof GroupChenBauCua);
        // The last visible label inside the bowl group is read as the countdown text.
        return ((Label) find(a -> a instanceof Label && a.isDescendantOf(chen))).getText().toString();
    }

    @Test
    public void playWithTableRoundPaysPerMatchingDieFliesChipsBackAndStartsANewRound() {
        play("playWithTable");
        bet("bau");
        bet("cua");
        waitFor("two chips", () -> PlayingData.mapMoneyItemToBet.size() == 2);
        GroupChenBauCua chen = endCountdown();
        assertEquals(3, regions(chen, "cube").size());
        // Two default chips of 20,000 each leave the wallet, and each matching die pays back twice
        // a stake. Example: dice bau, cua, ga give 2 matches, so 1,000,000 − 40,000 + 80,000 =
        // 1,040,000.
        double expected = 1000000 - 40000 + 40000 * matching("bau", "cua");
        assertEquals(expected, wallet(), 0);
        // The map empties once the chips have flown back, and the label shows the new wallet.
        waitFor("chips back", () -> PlayingData.mapMoneyItemToBet.isEmpty() && shows(Util.convertMoneyToString(expected)));
        run(() -> {
            for (int i = 0; i < 5; i++) {
                // Five one-second ticks end the result phase, and the bowl returns to a fresh
                // 15-second countdown.
                chen.updateShowResult(1);
            }
        });
        assertEquals(Config.STATE_COUNTDOWN, chen.state);
        assertEquals("15", countdown());
    }

    @Test
    public void playWithTableShowsAnInterstitialEveryTurnsShowAdsRounds() {
        // Set before play so the new screen uses an interval of 2.
        run(() -> PlayingData.turnsShowAds = 2);
        PlayingScreen screen = play("playWithTable");
        int shown = ads().interstitialsShown;
        GroupChenBauCua chen = endCountdown();
        // gameCounter counts finished rounds; it is 1 after the first.
        waitFor("first round counted", () -> screen.gameCounter == 1);
        run(() -> {
            for (int i = 0; i < 5; i++) {
                chen.updateShowResult(1);
            }
        });
        endCountdown();
        waitFor("interstitial", () -> ads().interstitialsShown == shown + 1);
        // The second round reaches the interval of 2, so an interstitial shows and the counter
        // restarts at 0.
        assertEquals(0, (int) screen.gameCounter);
    }

    @Test
    public void classicShakeBetOpenPaysCountsTheRoundForItsInterstitialAndShakesAgain() {
        PlayingEmulatorScreen screen = play("playClassic");
        // 12 + 4 = 16 is already past the interval, so the next opened round must show an
        // interstitial.
        run(() -> screen.gameCounter = PlayingData.turnsShowAds + 4);
        int shown = ads().interstitialsShown;
        tap(label(Util.getTextLocale("shake")));
        // Visible and without pending actions means the button's entry animation has finished.
        waitFor("Open", () -> screen.btnOpen.isVisible() && !screen.btnOpen.hasActions());
        bet("nai");
        waitFor("chip", () -> PlayingData.mapMoneyItemToBet.size() == 1);
        List<String> before = PlayingData.listSelectedAnimalName;
        tap(label(Util.getTextLocale("open")));
        // The list object is replaced when new dice are drawn, so an identity check shows that the
        // opening happened.
        waitFor("dice", () -> PlayingData.listSelectedAnimalName != before);
        List<String> dice = new ArrayList<>();
        // Each die's image region is named after its animal followed by "Cube".
        PlayingData.listSelectedAnimalName.forEach(a -> dice.add(a + "Cube"));
        assertEquals(dice, regions(find(a -> a instanceof GroupShakeEmulatorMode), "Cube"));
        // One 20,000 chip on nai, paid back at 40,000 for each die showing nai.
        assertEquals(1000000 - 20000 + 40000 * matching("nai"), wallet(), 0);
        waitFor("interstitial", () -> ads().interstitialsShown == shown + 1);
        waitFor("Shake, chips back, all slots free", () -> screen.btnShake.isVisible() && !screen.btnShake.hasActions()
                && PlayingData.mapMoneyItemToBet.isEmpty() && shows("15"));
        tap(label(Util.getTextLocale("shake")));
        waitFor("Open again", () -> screen.btnOpen.isVisible());
    }

    @Test
    public void backShowsAnInterstitialGoesHomeAndClassicPlayShakesAgainAfterIt() {
        play("playClassic");
        tap(label(Util.getTextLocale("shake")));
        int shown = ads().interstitialsShown;
        tap(image(Assets.playing.findRegion("btnBack")));
        waitFor("home", () -> game.getScreen() instanceof HomeScreen);
        // Checked right after the screen change without a wait, so the interstitial is counted by
        // the time home shows.
        assertEquals(shown + 1, ads().interstitialsShown);
        PlayingEmulatorScreen again = play("playClassic");
        tap(label(Util.getTextLocale("shake")));
        waitFor("Open", () -> again.btnOpen.isVisible());
    }

    @Test
    public void chipTapSelectsItAndABetTakesItFromTheWalletOntoTheTableOrSaysTooLittleMoney() {
        play("playWithTable");
        // The second GroupMoneyItem in depth-first order is the 50k chip.
        tap(findAll(a -> a instanceof GroupMoneyItem).get(1));
        waitFor("50k chip", () -> PlayingData.currentSelectedBetMoney == 50000f);
        bet("ga");
        waitFor("bet", () -> wallet() == 950000);
        // The bet is written to storage at once, not just kept in memory.
        assertEquals(950000, saved().wallet, 0);
        assertEquals(2, findAll(a -> a instanceof Label && ((Label) a).getText().toString().equals("50k")).size());
        run(() -> GameData.getInstance().userData.updateWallet(30000));
        // 30,000 is below the selected 50k chip, so this bet is refused and the wallet stays
        // unchanged.
        bet("ga");
        waitFor("refused", () -> shows(Util.getTextLocale("outOfBetLevel")));
        assertEquals(30000, wallet(), 0);
    }

    @Test
    public void fullSlotsRefuseBetsAndAfterFourRefusalsTenMoreSlotsComeByRewardedAd() {
        run(() -> GameData.getInstance().userData.amountOfItemUserCanBet = 1);
        PlayingScreen screen = play("playWithTable");
        bet("nai");
        waitFor("one chip", () -> PlayingData.mapMoneyItemToBet.size() == 1);
        // Bets 1 to 3 past the single slot each raise overBetItemCount and show the over-bet
        // message.
        for (int i = 1; i < 4; i++) {
            int refused = i;
            bet("nai");
            waitFor("refusal " + i, () -> screen.overBetItemCount == refused && shows(Util.getTextLocale("overBetItem", 1)));
        }
        // The fourth refusal offers ten more slots instead of the plain message.
        bet("nai");
        waitFor("offer", () -> shows(Util.getTextLocale("askGetUnlockMoreItemToBet", 10)));
        assertEquals(1, PlayingData.mapMoneyItemToBet.size());
        // Only the first 20,000 chip was taken, so 1,000,000 − 20,000 = 980,000.
        assertEquals(980000, wallet(), 0);
        tap(label(Util.getTextLocale("yesGetFunctional")));
        // 1 + 10 = 11 slots, and the reward dialog must be gone before betting again.
        waitFor("ten more slots", () -> GameData.getInstance().userData.amountOfItemUserCanBet == 11
                && findAll(a -> a instanceof GroupClaimReward).isEmpty());
        assertEquals(11, (int) saved().amountOfItemUserCanBet);
        bet("nai");
        waitFor("second chip", () -> PlayingData.mapMoneyItemToBet.size() == 2);
    }

    @Test
    public void lockedChipIsUnlockedByRewardedAdThenSavedAndSelected() {
        play("playWithTable");
        // The third chip (index 2) is the locked 200k one; its index matches listLockCoin in the
        // saved data.
        GroupMoneyItem chip = (GroupMoneyItem) findAll(a -> a instanceof GroupMoneyItem).get(2);
        assertTrue(chip.isLock);
        int rewarded = ads().rewardedShown;
        tap(chip);
        waitFor("offer", () -> shows(Util.getTextLocale("askGetUnlockCoin", "200k")));
        tap(label(Util.getTextLocale("yesGetFunctional")));
        waitFor("selected", () -> PlayingData.currentSelectedBetMoney == 200000f);
        assertEquals(rewarded + 1, ads().rewardedShown);
        assertFalse(chip.isLock);
        assertFalse(saved().listLockCoin.get(2));
    }

    @Test
    public void lowWalletDialogYesPays200000ByRewardedAd() {
        // A 10,000 wallet makes the table screen open the low-wallet dialog on entry.
        run(() -> GameData.getInstance().userData.updateWallet(10000));
        play("playWithTable");
        Actor dialog = find(a -> a instanceof GroupDialogAskWhenPoor);
        assertTrue(shows(Util.getTextLocale("askGetMoney")));
        tap(label(Util.getTextLocale("yesGetFunctional")));
        waitFor("closed", () -> !dialog.isVisible());
        // Yes pays 200,000 on top of 10,000.
        assertEquals(210000, wallet(), 0);
        waitFor("wallet shown", () -> shows(Util.convertMoneyToString(210000)));
    }

    @Test
    public void lowWalletDialogNoAndCloseEachPay50000Once() {
        for (int way = 0; way < 2; way++) {
            // Each pass resets the wallet and returns home, so the dialog opens again for the
            // second way out.
            run(() -> {
                GameData.getInstance().userData.updateWallet(10000);
                game.goHomeScreen();
            });
            play("playWithTable");
            GroupDialogAskWhenPoor dialog = (GroupDialogAskWhenPoor) find(a -> a instanceof GroupDialogAskWhenPoor);
            tap(way == 0 ? label(Util.getTextLocale("noGetFunctional")) : dialog.btnExit);
            waitFor("closed", () -> !dialog.isVisible());
            // No and X each add 50,000 to 10,000, once.
            assertEquals(60000, wallet(), 0);
        }
    }

    @Test
    public void settingsPauseTheCountdownToggleMusicEffectsAndSpeedAndContinueResumes() {
        PlayingScreen screen = play("playWithTable");
        GroupSettings settings = screen.groupSettings;
        tap(image(Assets.playing.findRegion("btnSetting")));
        waitFor("settings", () -> settings.isVisible() && PlayingData.isPause);
        sleep(700);
        String paused = countdown();
        // 700 ms plus 1,200 ms is longer than a tick, so an unchanged text shows that the
        // countdown is paused.
        sleep(1200);
        assertEquals(paused, countdown());
        tap(settings.btnSoundOn);
        tap(settings.btnEffectOn);
        tap(settings.btnSpeed);
        waitFor("toggled", () -> settings.btnSoundOff.hasParent() && settings.btnEffectOff.hasParent()
                && shows(Util.getTextLocale("fastModeTrue")));
        // Read back from storage to check that the three toggles were saved.
        SettingsData saved = onRender(() -> DataStorage.loadData(SettingsData.class));
        assertFalse(saved.isBackgroundSoundOn);
        assertFalse(saved.isEffectSoundOn);
        assertTrue(saved.isFastMode);
        tap(settings.btnContinue);
        // A changing countdown shows that Continue let the ticks run again.
        waitFor("resumed", () -> !PlayingData.isPause && !settings.isVisible() && !countdown().equals(paused));
    }

    @Test
    public void payoutIsTwiceTheStakeForEachDieShowingTheAnimal() {
        float[] refunds = onRender(() -> {
            // A fresh manager, not on any stage, fed by PlayingData directly on the render thread.
            GroupBetMoneyManager manager = new GroupBetMoneyManager();
            PlayingData.mapMainPlayerMoneyToBet.put("bau", 10000f);
            float[] amounts = new float[4];
            for (int n = 0; n < 4; n++) {
                PlayingData.listSelectedAnimalName = new ArrayList<>();
                for (int die = 0; die < 3; die++) {
                    PlayingData.listSelectedAnimalName.add(die < n ? "bau" : "ga");
                }
                manager.calculateMainPlayerMoney();
                // A 10,000 stake on bau with n of the three dice showing bau refunds 2 × 10,000 ×
                // n: 0, 20,000, 40,000 and 60,000.
                amounts[n] = manager.refundAmount;
            }
            return amounts;
        });
        assertArrayEquals(new float[]{0, 20000, 40000, 60000}, refunds, 0);
        // Every call also pays its refund into the wallet: 0 + 20,000 + 40,000 + 60,000 = 120,000
        // on top of 1,000,000.
        assertEquals(1000000 + 120000, wallet(), 0);
    }

    @Test
    public void betChipsFlyFromTheWalletOntoTheChosenAnimalCell() {
        play("playWithTable");
        for (int i = 0; i < 3; i++) {
            bet("tom");
        }
        waitFor("three chips landed", () -> PlayingData.mapMoneyItemToBet.size() == 3
                && PlayingData.mapMoneyItemToBet.keySet().stream().noneMatch(Actor::hasActions));
        run(() -> {
            // The stage position of the parent of the tom image serves as the cell's reference
            // point.
            Vector2 cell = image(Assets.playing.findRegion("tom")).getParent().localToStageCoordinates(new Vector2());
            for (Image chip : PlayingData.mapMoneyItemToBet.keySet()) {
                Vector2 at = chip.getParent().localToStageCoordinates(new Vector2(chip.getX(Align.center), chip.getY(Align.center)));
                // Each chip centre must lie within 50 px of that point horizontally and between 20
                // and 90 px above it.
                assertTrue("chip at " + at + ", cell at " + cell, Math.abs(at.x - cell.x) <= 50 && at.y - cell.y >= 20 && at.y - cell.y <= 90);
            }
        });
    }
}
