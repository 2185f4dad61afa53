/*
 * Keeps process-wide static state for a betting table. This covers bet amounts and their coin
 * backgrounds, player count and seating, bot opponents and session win/loss counters.
 * getBotsToPlay picks numOfPlayer-1 bots. It filters GameData's bots by wallet against the bet
 * times a remote multiplier, pads the pool with generated guests, then draws distinct random
 * entries. resetDataForNewGame sets isNewBoard, which decides whether the next getBotsToPlay
 * redraws the bots or returns the previous list.
 */
package com.game.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Config;
import com.game.data.BotData;
import com.game.data.GameData;

import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

//static data for playing
public class PlayingData {
	// incrase for each game joined
	public static Integer gameJoinedCounter = 0;
	// incrase for each game ended, regardless winning or losing
	public static Integer gamePlayedCounter = 0;
	public static Integer gameWonCounter = 0;
	public static Integer gameLoseCounter = 0;
	// incrase if won, resets if lose
	public static Integer winningStreakCounter = 0;
	// compare to winningStreakCounter while game is going on
	public static Integer bestWinningStreakCounter = 0;
	// last time show intertitial ads
	public static Long lastTimeShowIntertitialAds = System.currentTimeMillis();
	/**
	 * The default selected bet, which is also the first entry of listMoneyToBet.
	 */
	public static Float currentSelectedBetMoney = 20000f;
	public static HashMap<String, Float> mapMoneyToBet = new HashMap<String, Float>();
	public static HashMap<Image, ArrayList<String>> mapMoneyItemToBet = new HashMap<Image, ArrayList<String>>();
	public static HashMap<String, Float> mapMainPlayerMoneyToBet = new HashMap<String, Float>();
	public static HashMap<String, Vector2> mapMoneyItemToBetPos = new HashMap<String, Vector2>();
	//static data for game menu
		public static ArrayList<Float> listMoneyToBet = new ArrayList<Float>(Arrays.<Float>asList(currentSelectedBetMoney, 50000f, 200000f, 500000f, 1000000f, 5000000f));
		/**
		 * Index-aligned with listMoneyToBet: six amounts and six coin backgrounds.
		 */
		public static ArrayList<String> listMoneyBackground = new ArrayList<String>(Arrays.<String>asList("coinGreen", "coinCyan", "coinPurple", "coinBlue", "coinBlack", "coinRed"));
		public static ArrayList<String> listSelectedAnimalName = new ArrayList<String>();
		public static ArrayList<String> listAnimalName = new ArrayList<String>(Arrays.<String>asList("nai", "bau", "ga", "ca", "cua", "tom"));
	// check if board is new or the previous board ended to reduce the fake newcomer of bot
	public static Boolean isNewBoard = true;
	public static Integer mainPlayerIndex = 0;
	public static Integer oldLevel = 0;
	public static Integer oldLevelScore = 0;
	// current money for each board
	public static Double betMoney = 0.0;
	public static Integer stockPileSize = 5;
	// number of players, 4 by default
	public static Integer numOfPlayer = 4;
	
	public static Boolean isMainPlayerWinThisGame = false;
	
	// static data for playing screen
	public static List<BotData> botsCanPlay = new ArrayList<BotData>();
	public static Boolean isPause = false;
	
	public static List<BotData> bots = new ArrayList<BotData>();
	public static List<String> botsID = new ArrayList<String>();
	
	// taken from remote config, 12 if not set
	public static Integer turnsShowAds = PlatformProxy.getInstance().analyticsController.getConfigIntValue("turns_show_ads", 12);
	
	public static void setBetMoney(double money) {
		betMoney = money;
	}
	
	
	public static void setStockPileSize(Integer animals) {
		stockPileSize = animals;
	}
	
	
	public static void setNumOfPlayer(int num) {
		numOfPlayer = num;
	}
	
	
	public static void setMainPlayerIndex(int index) {
		mainPlayerIndex = index;
	}
	
	
	public static List<BotData> getBotsToPlay() {
		// When the board is not new, the existing bots are returned unchanged, so the same
		// opponents stay at the table.
		if (isNewBoard) {
			findBotsHaveEnoughMoneyToPlay();
			// New lists are made so that IDs from the previous board don't block them from being
			// drawn again.
			bots = new ArrayList<BotData>();
			botsID = new ArrayList<String>();
			// One seat belongs to the main player, so 4 players gives 3 bots.
			for (int i = 0; i < numOfPlayer - 1; i++) {
				BotData bot = getRandomBotFromBotsCanPlay();
				bots.add(bot);
				botsID.add(bot.ID);
			}
		}
		return bots;
	}
	
	
	public static void findBotsHaveEnoughMoneyToPlay() {
		botsCanPlay.clear();
		for (int i = 0; i < GameData.getInstance().arrBotData.size(); i++) {
			BotData bot = GameData.getInstance().arrBotData.get(i);
			// The bar is betMoney times the remote multiplier. If the bet were 20000 and the
			// multiplier 10, a bot would need at least 200000.
			if (bot.wallet >= betMoney * GameData.getInstance().remoteConfigData.MULTIPLIER_BET_MONEY_TO_START) {
				botsCanPlay.add(bot);
			}
		}
		// The pool is padded with generated guests until it holds at least numOfPlayer-1
		// candidates, so the draw always has enough entries.
		if (botsCanPlay.size() < numOfPlayer - 1) {
			while (botsCanPlay.size() < numOfPlayer - 1) {
				BotData bot  = new BotData() {
					{
						name = String.format("Guest%d", Util.getRandomNumberInRange(2000, 9000));
						// The ID comes from the current pool size, such as "fake2" when two
						// candidates exist, so guests added in one fill get different IDs.
						ID = String.format("fake%d", botsCanPlay.size());
						frame = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_FRAME.size()));
						avatar = String.valueOf(Util.getRandomNumberInRange(1, Config.LIST_AVATAR.size()));
						rank = 0;
						// The wallet is betMoney×(1+k), with k from 1 to 10; a bet of 20000 with
						// k=3 gives 80000.
						wallet = PlayingData.betMoney + Util.getRandomNumberInRange(1, 10) * PlayingData.betMoney;
						isUser = false;
					}
				};
				botsCanPlay.add(bot);
			}
		}
	}
	
	
	public static BotData getRandomBotFromBotsCanPlay() {
		BotData bot = new BotData();
		boolean isFind = true;
		while (isFind) {
			// The draw retries until it finds an ID not yet in botsID. The chosen bot is then
			// taken out of the pool and its ID recorded.
			int randomIndex = Util.getRandomNumberInRange(0, botsCanPlay.size() - 1);
			bot = botsCanPlay.get(randomIndex);
			if (botsID.indexOf(bot.ID) == -1) {
				botsCanPlay.remove(randomIndex);
				botsID.add(bot.ID);
				isFind = false;
			}
		}
		return bot;
	}
	
	
	public static void replaceBot(int index, BotData newBot) {
		try {
			// An out-of-range index throws, the exception is caught and the list is left
			// unchanged. Remove-then-insert keeps every other bot in its seat.
			if (bots.get(index) != null) {
				bots.remove(index);
				bots.add(index, newBot);
			}
		} catch (Exception ignore) { }
	}
	
	
	public static Vector2[] getPlayersPosition() {
		// All seats are centred horizontally: the main player at 10% of the height, then others at
		// 85%, 72% and 59%. Two players use the bottom seat and the 72% seat.
		Vector2 bottomPos = new Vector2(Config.CENTER.x, Config.HEIGHT * 0.1f);
		Vector2 topPos = new Vector2(Config.CENTER.x, Config.HEIGHT * 0.85f);
		Vector2 secondPos = new Vector2(Config.CENTER.x, Config.HEIGHT * 0.72f);
		Vector2 thirdPos = new Vector2(Config.CENTER.x, Config.HEIGHT * 0.59f);
		if (numOfPlayer == 2) {
			return new Vector2[]{bottomPos, secondPos};
		} else if (numOfPlayer == 3) {
			return new Vector2[]{bottomPos, topPos, secondPos};
		} else {
			return new Vector2[]{bottomPos, topPos, secondPos, thirdPos};
		}
	}
	
	
	public static void resetDataForNewGame(boolean isNewBoard) {
		PlayingData.betMoney = 0.0;
		// Level and level score are saved before the game so they can be compared once it ends.
		PlayingData.oldLevel = GameData.getInstance().userData.level;
		PlayingData.oldLevelScore = GameData.getInstance().userData.levelScore;
		PlayingData.isMainPlayerWinThisGame = false;
		
		PlayingData.isNewBoard = isNewBoard;
	}
	
	
	/**
	 * Example: with streak 3 and best 3, a win gives 4 and 4; a loss resets the streak to 0 but
	 * keeps the best.
	 */
	public static void saveGameStatisticInSession(boolean isMainPlayer) {
		gamePlayedCounter += 1;
		if (isMainPlayer) {
			gameWonCounter += 1;
			winningStreakCounter += 1;
			if (winningStreakCounter > bestWinningStreakCounter) {
				bestWinningStreakCounter = winningStreakCounter;
			}
		} else {
			gameLoseCounter += 1;
			winningStreakCounter = 0;
		}
	}
	
	
	public static void savePlayingDataToFile() {
		// Only the bet, the player count and the stock pile size are persisted to settings.
		GameData.getInstance().settingsData.updatePlayingData(betMoney, numOfPlayer, stockPileSize);
	}

}
