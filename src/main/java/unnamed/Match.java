/*
 * Runs one duel from setup to results. Each start method builds a new Match, configures it for its
 * mode and opponent, and stores it in DuelScreen.match before switching to a DuelScreen. configure
 * writes the shared Hero owners, scores, hits, momentum and GameBall.currentSide. finishMatch
 * later reads those same fields to pay lirae and xp, update reputation, achievements and
 * leaderboards, and log telemetry. It then schedules a MatchResultAction with the values it fixed,
 * which leads to showResultScreen, whose buttons lead to actions such as exitToMenu.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XColor;

/**
 * Mode, serving side and xp snapshot of one match. A new instance is stored in DuelScreen.match
 * for every start or restart.
 */
public final class Match
{
	public static float turnCountdown = 0;
	/**
	 * In multiplayer it is 1 to 6; in practice it is one past findClosestZone.
	 */
	public int levelIndex = 0;
	/**
	 * Reset to 0 by configure; exitToMenu changes screens only when it is 4.
	 */
	public int state = 0;
	/**
	 * 1 is practice, 2 singleplayer, 3 multiplayer. It stays 0 until configure runs, and while 0
	 * every mode check is false.
	 */
	private int mode = 0;
	/**
	 * The serving lineup; its tactic becomes GameBall.currentSide at the end of configure.
	 */
	public Lineup activeSide;
	/**
	 * sideA and sideB are the two lineups placed by handedness; finishMatch sums their scores to
	 * detect a 0-0 match.
	 */
	public Lineup sideA;
	public Lineup sideB;
	/**
	 * Zeroed for a new match and restored from the zone's matchStats on a restart.
	 */
	public float timePlayed = 0;
	public float timeTotal = 0;
	/**
	 * Added to the lirae line of the result screen only when above 0; for example, 25 shows as
	 * (+25).
	 */
	public int objectiveBonus = 0;
	
	public final boolean isSingleplayer() { return mode == 2; }
	public final boolean isPractice() { return mode == 1; }
	/**
	 * Practice and singleplayer both count as solo.
	 */
	public final boolean isSolo() { return mode == 1 || mode == 2; }
	public final boolean isMultiplayer() { return mode == 3; }
	
	/**
	 * initialize gives the zone a fresh opponent and zeroed stats, and newMatch true clears
	 * live scores, so this always starts at 0-0.
	 */
	public static void startSingleplayer()
	{
		// The zone is prepared and reinitialised before configure runs, because configure reads
		// its matchSetup opponent and its next level.
		ZoneManager.getCurrentZone().matchSetup.preloadAssets(false, false);
		ZoneManager.getCurrentZone().initialize();
		DuelScreen.match = new Match();
		DuelScreen.match.configure(2, ZoneManager.getCurrentZone().matchSetup, true);
		XScreen.changeScreen(new DuelScreen(), false);
	}
	
	/**
	 * Keeps the zone's existing opponent and restores score, hits, serve, momentum and xp from its
	 * saved matchStats.
	 */
	public static void restartSingleplayer()
	{
		DuelScreen.match = new Match();
		DuelScreen.match.configure(2, ZoneManager.getCurrentZone().matchSetup, false);
		XScreen.changeScreen(new DuelScreen(), true);
	}
	
	public static void startMultiplayer(Lineup opponent)
	{
		// When isSkipBenchmark holds, the matchmaking mode is set to 0 before the match is
		// configured.
		if (Connection.isSkipBenchmark())
		{
			OnlineMode.setMatchmakingMode(0);
		}
		DuelScreen.match = new Match();
		DuelScreen.match.configure(3, opponent, true);
		XScreen.changeScreen(new DuelScreen(), true);
	}
	
	public static void startPractice()
	{
		DuelScreen.match = new Match();
		// Uses a new practice opponent every time. The mode choice arrives later through
		// PracticeModeListener.
		DuelScreen.match.configure(1, new Lineup(false, true, true), true);
		XScreen.changeScreen(new DuelScreen(), true);
		// Each choice is an HTML string: a bold title, a line break and a grey subtitle from
		// EnglishLocaleProvider. The dialog is submitted after the DuelScreen has been requested,
		// and its start button has no action of its own.
		String[] choices = {"<b>Easy Introduction</b>" + "<br>" +
		"<font color=\"#AAAAAA\">" + EnglishLocaleProvider.get("practice_select_sub_easy"),
		"<b>Incremental</b>" + "<br>" +
		"<font color=\"#AAAAAA\">" + EnglishLocaleProvider.get("practice_select_sub_hard")};
		RequestBuilder dialog = new RequestBuilder();
		dialog.title = Localizer.get("generic_selectmode");
		dialog.setChoices(choices, new PracticeModeListener())
		.setPositiveButton(Localizer.get("practice_select_start"), null)
		.submit();
	}
	
	public static void startAgainst(Lineup opponent)
	{
		Hero.cpu.owner = opponent;
		DuelScreen.match = new Match();
		DuelScreen.match.configure(2, opponent, true);
		XScreen.changeScreen(new DuelScreen(), true);
	}
	
	/**
	 * Order matters here. The restore branch may replace activeSide, so GameBall.currentSide is
	 * set only at the end.
	 */
	private void configure(int newMode, Lineup opponent, boolean newMatch)
	{
		state = 0;
		mode = newMode;
		switch (newMode)
		{
			// readyToStart is true for both solo modes and false for multiplayer.
			case 2:
				Hero.cpu.owner = opponent;
				DuelScreen.readyToStart = true;
				levelIndex = ZoneManager.getCurrentZone().getNextLevel();
				// Random first serve, which is overwritten when newMatch is false.
				activeSide = RandomUtil.nextBoolean() ? Hero.player.owner : Hero.cpu.owner;
				break;
			case 1:
				// Practice resets the opponent's flagId to 0 and refreshes both its actors' stats.
				// PracticePacing starts at level -1 and locked, and the local player always serves
				// first.
				Hero.cpu.owner = opponent;
				Hero.cpu.owner.flagId = 0;
				Hero.cpu.owner.male.refreshStats();
				Hero.cpu.owner.female.refreshStats();
				DuelScreen.readyToStart = true;
				levelIndex =
				ZoneManager.findClosestZone() + 1;
				PracticePacing.setLevel(-1);
				PracticePacing.locked = true;
				activeSide = Hero.player.owner;
				break;
			case 3:
				// The opponent becomes Hero.remote's owner, and RandomUtil's counters are cleared
				// before the level is derived.
				Hero.remote.owner = opponent;
				RandomUtil.clearCounters();
				DuelScreen.readyToStart = false;
				// Java % keeps the sign of the sum, hence abs, and the result is 1..6. Example:
				// timers 7 and 10 give 17 % 6 = 5, so level 6. Only the sum matters.
				levelIndex = Math.abs((Hero.player.owner.roll + opponent.roll) % 6) + 1;
				// The higher roll serves first, and a tie goes to the local player.
				activeSide = Hero.player.owner.roll >= opponent.roll ? Hero.player.owner
				:
				opponent;
				break;
		}
		// Example: with rightHanded set, sideA is the opponent and sideB the local lineup; with it
		// unset, the other way round.
		sideA = GameOptions.rightHanded ? opponent : Hero.player.owner;
		sideB = GameOptions.rightHanded ? Hero.player.owner : opponent;
		sideA.phase = 1;
		sideB.phase = 1;
		// A fresh array of 18 for every match, so special-use counts never carry over.
		Special.useCounts = new int[18];
		// Records the hand used this match; finishMatch compares it with firstWinHand.
		AchievementIds.matchHand = GameOptions.rightHanded ? 1 : 0;
		// New matches zero both sides, while a resume copies back what LeagueLevel.applyStats
		// stored.
		if (newMatch)
		{
			Hero.player.owner.score = 0;
			Hero.player.owner.getOpponent().score = 0;
			Hero.player.owner.male.hits = 0;
			Hero.player.owner.female.hits = 0;
			Hero.player.getOpponent().owner.male.hits = 0;
			Hero.player.getOpponent().owner.female.hits = 0;
			Hero.player.owner.momentum = 0;
			Hero.player.getOpponent().owner.momentum = 0;
			timePlayed = 0;
			timeTotal = 0;
		}
		else
		{
			Hero.cpu.owner.score = ZoneManager.getCurrentZone().matchStats.scoreCurrent;
			Hero.player.owner.score = ZoneManager.getCurrentZone().matchStats.scorePlayer;
			Hero.cpu.owner.male.hits =
			ZoneManager.getCurrentZone().matchStats.actionsCurrentMale;
			Hero.cpu.owner.female.hits =
			ZoneManager.getCurrentZone().matchStats.actionsCurrentFemale;
			Hero.player.owner.male.hits =
			ZoneManager.getCurrentZone().matchStats.actionsPlayerMale;
			Hero.player.owner.female.hits =
			ZoneManager.getCurrentZone().matchStats.actionsPlayerFemale;
			activeSide = ZoneManager.getCurrentZone().matchStats.servingPlayer ?
			Hero.player.owner :
			Hero.cpu.owner;
			Hero.cpu.owner.momentum = ZoneManager.getCurrentZone().matchStats.manaCurrent;
			Hero.player.owner.momentum = ZoneManager.getCurrentZone().matchStats.manaPlayer;
			timePlayed = ZoneManager.getCurrentZone().matchStats.timePlayed;
			timeTotal = ZoneManager.getCurrentZone().matchStats.timeTotal;
		}
		
		// AI is enabled for solo modes, and for multiplayer unless isSkipBenchmark holds.
		if (isSolo() || (isMultiplayer() && !Connection.isSkipBenchmark()))
		{
			// Both opponent voices get a new variant at the start of each such match.
			Hero.player.getOpponent().owner.male.voice.rerollVariant();
			Hero.player.getOpponent().owner.female.voice.rerollVariant();
		}
		GameBall.currentSide = activeSide.getTactic();
	}
	
	public final String getModeName()
	{
		String mode;
		// Feeds telemetry, for example "singleplayer 3"; an unset mode 0 gives "error".
		switch (this.mode)
		{
			default:
				mode = "error";
				break;
			case 2:
				mode = "singleplayer " + String.valueOf(levelIndex);
				break;
			case 1:
				mode = PracticePacing.mode == 0 ? "practice intro" : "practice advanced";
				break;
			case 3:
				// Checked in this order: Bluetooth (connection type 1), then an invitation, then a
				// league match, otherwise a duel.
				mode = (Game.connection != null && Game.connection.connectionType == 1) ? "mp bluetooth" :
				(Game.connection != null && Connection.isSkipBenchmark()) ? "mp invitation" :
				OnlineMode.isLeagueMatch() ? "mp league" :
				"mp duel";
				break;
		}
		return mode;
	}
	
	public final float getWinningScore()
	{
		// Multiplayer is always 10; other modes use the zone's pointsToWin.
		return mode == 3 ? 10.0f : ZoneManager.getCurrentZone().pointsToWin;
	}
	
	/**
	 * result is 0 completed, 1 interrupted, 2 timeout. loser is dereferenced for 0 and 2, and is
	 * checked for null only when interrupted.
	 */
	public final void finishMatch(int result, Hero loser)
	{
		if (DuelScreen.leftScoreLabel != null)
		{
			DuelScreen.leftScoreLabel.remove();
		}
		if (DuelScreen.rightScoreLabel != null)
		{
			DuelScreen.rightScoreLabel.remove();
		}
		// levelIndex must be a valid index into FieldMusicVolume.volumes.
		Game.setMusicVolume(FieldMusicVolume.volumes[levelIndex] / 2.0f);
		// Levels are captured before xp is added, so showResultScreen can detect a level-up.
		int levelMale = Hero.player.owner.male.getLevel();
		int levelFemale = Hero.player.owner.female.getLevel();
		// The average rating is taken before any xp is added and is handed on to
		// MatchResultAction.
		float strength = Hero.player.owner.getAverageRating(true);
		boolean skipAnimation = false;
		// A 0-0 match skips restock and xp and earns no lirae. That also keeps getScoreRatio from
		// ever computing 0/0 for xp.
		if (sideB.score + sideA.score == 0)
		{
			skipAnimation = true;
		}
		// rewards stays 0 for an unknown result code, which skips everything from the reward block
		// on.
		int rewards = 0;
		boolean wonMatch = false;
		boolean canFinish = false;
		// Incremented before the check, so the very first match sees 1.
		SaveData.matchesCompleted++;
		if (isSolo() && SaveData.matchesCompleted == 1)
		{
			// The first solo match sends a balance event with the score as "own-opponent", for
			// example "10-7", and durationSeconds 1 when PracticePacing is locked, otherwise 0.
			EventBuilder onFirstMatch =
			new EventBuilder("balance", "first match result")
			.setValue(Hero.player.owner.score + "-" +
				Hero.player.getOpponent().owner.score);
			onFirstMatch.durationSeconds = PracticePacing.locked ? 1 : 0;
			onFirstMatch.send();
		}
		switch (result)
		{
			case 0: // completed
				// Zone progress advances only on a completed singleplayer match that the cpu lost.
				if (mode == 2 && loser.owner.cpu)
				{
					ZoneManager.advanceProgress();
				}
				// canFinish is true only for a completed match, and it gates the hand,
				// international and low-battery achievements.
				canFinish = true;
				wonMatch = loser.owner.playable ? false : true;
				rewards = 1;
				break;
			case 1: // interrupted
				// Won on the score at that moment, so 6-4 counts as a win and 5-5 does not.
				wonMatch = (Hero.player.owner.score > Hero.player.getOpponent().owner.score);
				// If the playable side interrupts, rewards stays 0 and nothing after showDuel
				// runs: no reward, no save and no result screen.
				rewards = loser != null && loser.owner.playable ? 0 : 1;
				canFinish = false;
				break;
			case 2: // timeout
				wonMatch = loser.owner.playable ? false : true;
				canFinish = false;
				rewards = 1;
				break;
			default:
				break;
		}
		DuelScreen.updateInstructions(XScreen.currentScreen, this);
		int reputationChange = 0;
		if (OnlineMode.isLeagueMatch())
		{
			// A draw and a win both add penalty; a loss adds nothing and reports -penalty.
			// Example: penalty 5 and bonus 10 give a win +15 reputation and rank 10.
			if (Hero.player.owner.score == Hero.player.getOpponent().owner.score)
			{
				Hero.player.addReputation(Rebalancer.penalty);
				reputationChange = 0;
			}
			else
			{
				if (wonMatch)
				{
					Hero.player.addReputation(Rebalancer.penalty);
					Hero.player.addReputation(Rebalancer.bonus);
					reputationChange = Rebalancer.bonus;
				}
				else
				{
					reputationChange = -Rebalancer.penalty;
				}
			}
			// Submitted after every league match, draws and losses included.
			PlayStatsRegistry.reputationBoard.submit(Hero.player.reputation);
			// Each threshold is checked on its own, so a large jump unlocks every lower badge at
			// once.
			if (Hero.player.reputation >= 200)
			{
				AchievementIds.reputation200.unlock();
			}
			if (Hero.player.reputation >= 400)
			{
				AchievementIds.reputation400.unlock();
			}
			if (Hero.player.reputation >= 600)
			{
				AchievementIds.reputation600.unlock();
			}
			if (Hero.player.reputation >= 800)
			{
				AchievementIds.reputation800.unlock();
			}
			if (Hero.player.reputation >= 1000)
			{
				AchievementIds.reputation1000.unlock();
			}
			if (Hero.player.reputation >= 1200)
			{
				AchievementIds.reputation1200.unlock();
			}
		}
		if (rewards > 0)
		{
			if (!skipAnimation)
			{
				ShopInventory.restock(3, false, false, false);
			}
			// Points and xp are added before the save so they persist.
			int reward = calcRewardLirae(isMultiplayer(), skipAnimation);
			UserSession.addCoins(reward);
			int xpG = 0;
			int xpF = 0;
			if (!skipAnimation)
			{
				// levelMale and levelFemale were captured before this addXp, so the falloff uses
				// the level the match was played at.
				xpG = calcXp(Hero.player.owner.male, levelMale, isMultiplayer());
				xpF = calcXp(Hero.player.owner.female, levelFemale, isMultiplayer());
				Hero.player.owner.male.addXp(xpG);
				Hero.player.owner.female.addXp(xpF);
			}
			Game.progress.setAutoSave(true);
			AchievementIds.update();
			
			// Needs only 10 or more against 0 and checks neither wonMatch nor canFinish, so an
			// interrupted or timed-out 10-0 also counts.
			if (Hero.player.owner.score >= 10 && Hero.player.getOpponent().owner.score == 0)
			{
				AchievementIds.flawlessVictory.unlock();
			}
			
			if (!skipAnimation && wonMatch)
			{
				// Needs a finished multiplayer win against a remote lineup whose flagId differs
				// from the player's.
				if (isMultiplayer() && canFinish && Hero.remote.owner.flagId !=
				Hero.player.owner.flagId)
				{
					AchievementIds.international.unlock();
				}
				
			}
			
			if (wonMatch && canFinish)
			{
				// The first finished win stores the hand. A later finished win with the other hand
				// unlocks ambidextrous.
				if (AchievementIds.firstWinHand == -1)
				{
					AchievementIds.firstWinHand = GameOptions.rightHanded ? 1 : 0;
				}
				else if (AchievementIds.firstWinHand != -1 &&
					(AchievementIds.matchHand != AchievementIds.firstWinHand))
				{
					AchievementIds.ambidextrous.unlock();
				}
			}
			
			// Compares getBatteryLevel with 0.05, inclusive.
			if (wonMatch && canFinish && Game.platform.getBatteryLevel() <= 0.05f)
			{
				AchievementIds.lowBattery.unlock();
			}
			
			XScreen screen = XScreen.currentScreen;
			// Every rewarded match is logged with its mode and result names, for example "mp
			// league" and "completed".
			TelemetryUtil.logMatch(this.getModeName(), getResultName(result),
			Hero.player.owner.score, Hero.player.getOpponent().owner.score);
			// League results are logged only when the match is not a draw.
			if (OnlineMode.isLeagueMatch() &&
				Hero.player.owner.score != Hero.player.getOpponent().owner.score)
			{
				TelemetryUtil.logLeagueResult(this, Hero.player.owner, wonMatch);
			}
			
			// Skipped for a 0-0 match.
			if (!skipAnimation)
			{
				PlayStatsRegistry.combinedScoreBoard.submit(Hero.player.owner.getCombinedScore());
			}
			
			// Values fixed here, before the delay, are handed to the result screen so it shows
			// exactly what was awarded.
			Game.schedule(1.5f, false, new MatchResultAction(this, result, loser, skipAnimation,
			wonMatch, reputationChange, xpG, xpF, reward, levelMale, levelFemale, strength));
		}
	}
	
	public static String getResultName(int result)
	{
		String name;
		// Unknown codes give an empty name.
		switch (result)
		{
			default:
				name = "";
				break;
			case 0:
				name = "completed";
				break;
			case 2:
				name = "timeout";
				break;
			case 1:
				name = "interrupted";
				break;
		}
		return name;
	}
	
	/**
	 * xpMale carries the male actor's xp and xpFemale the female actor's, and each is shown
	 * against its own actor. rewarded is true when lirae were earned.
	 */
	public final void showResultScreen(int result, boolean skipAnimation, boolean wonMatch,
	int reputationChange, int xpMale, int xpFemale, boolean rewarded, int levelMale,
	int levelFemale, float tempAvg)
	{
		// Compared with the levels captured before xp, so true means this match crossed a level.
		boolean levelMaleUp = Hero.player.owner.male.getLevel() > levelMale;
		boolean levelFemaleUp = Hero.player.owner.female.getLevel() > levelFemale;
		int ownScore = Hero.player.owner.score;
		int opponentScore = Hero.player.getOpponent().owner.score;
		String scoreText = "(" + String.valueOf(ownScore) + "-" + String.valueOf(opponentScore) + ")";
		// The earned lirae shown are recomputed here from the current ratings, scores and hits.
		String liraePerformance = "<font color='#FFFF88'>" +
		EnglishLocaleProvider.format("final_lirae_earned",
		String.valueOf(calcRewardLirae(isMultiplayer(), skipAnimation))) +
		(objectiveBonus > 0 ? ((" (+" + String.valueOf(objectiveBonus) + ")")) : "") + "</font>";
		// Example: 270 total hits show x1.50; a 0-0 match shows N/A.
		String durationModifier =
		Localizer.get("final_mod_duration") + ": " + (skipAnimation ? "N/A" :
		"x" + Game.formatMultiplier(getTotalHits() / 180.0f));
		// In multiplayer this line shows the remote side's reputation instead of a multiplier.
		String difficultyModifier =
		isMultiplayer() ? (Localizer.get("final_mod_elo") + ": " + (Hero.remote.reputation)) :
		Localizer.get("final_mod_difficulty") + ": " +
		"x" + Game.formatMultiplier(getDifficultyMultiplier(tempAvg));
		String resultModifier =
		Localizer.get("final_mod_result") + ": " +
		(skipAnimation ? "N/A" : "x" + Game.formatMultiplier(getScoreRatio()));
		RequestBuilder dialog = new RequestBuilder();
		String compositeMessage = "";
		switch (result)
		{
			default:
				compositeMessage = "";
				break;
			case 2: // Time is out
				// A timeout message is picked by wonMatch alone, with no score shown.
				compositeMessage =
				wonMatch ? Localizer.get("final_timeout_opponent") : Localizer.get("final_timeout_player");
				break;
			case 0:
				compositeMessage =
				wonMatch ? (Localizer.get("final_victory")) + " " +
				scoreText : (Localizer.get("final_defeat")) + " " + scoreText;
				break;
			case 1:
				// An interrupted match always shows the interrupted title with the score, whoever
				// led.
				compositeMessage =
				(Localizer.get("final_interrupted")) + " " + scoreText;
				break;
		}
		dialog.title = compositeMessage;
		// Only positive values get a sign added, so 10 gives "+10" and -5 gives "-5".
		String leaguePenaltyInformer = (reputationChange > 0 ? "+" : "") +
		String.valueOf(reputationChange);
		// The female xp line comes before the male one, and both are left out for a 0-0 match.
		String body = difficultyModifier + "<br>" +
		resultModifier + "<br>" +
		durationModifier + "<br>" +
		liraePerformance + (!skipAnimation ? (formatXpText(Hero.player.owner.female, xpFemale) +
		formatXpText(
			Hero.player.owner.male, xpMale)) :
		"");
		String levelAlteration = "";
		boolean unrankedMultiplayer =
		isMultiplayer() && !OnlineMode.isLeagueMatch();
		boolean highlighted = false;
		boolean hasAlteration = true;
		// Only one alteration line is shown, in this priority: reputation change, unranked
		// multiplayer bonus, next-zone unlock, double level-up, single level-up.
		if (reputationChange != 0)
		{
			levelAlteration =
			leaguePenaltyInformer + " " + (Localizer.get("generic_reputation"));
			// A negative reputation change is the only case drawn in grey.
			highlighted = reputationChange > 0;
		}
		else if (unrankedMultiplayer)
		{
			highlighted = true;
			levelAlteration = (Localizer.get("final_multiplayerbonus"));
		}
		else if (wonMatch && isSolo() && ZoneManager.getCurrent() < 5 &&
			(ZoneManager.progress[ZoneManager.getCurrent()] == 1))
		{
			// Reached only for zones below 5, which keeps zones[current + 1] in range, and only
			// while this zone's progress is exactly 1.
			highlighted = true;
			levelAlteration = Localizer.format("final_unlock",
			ZoneManager.zones[ZoneManager.getCurrent() + 1].title);
		}
		else if (levelMaleUp && levelFemaleUp)
		{
			highlighted = true;
			levelAlteration = Localizer.get("final_leveled_double");
		}
		else if (levelMaleUp)
		{
			highlighted = true;
			levelAlteration = Localizer.format("final_leveled_single",
			Hero.player.owner.male.getName(),
			String.valueOf(Hero.player.owner.male.getLevel()));
		}
		else if (levelFemaleUp)
		{
			highlighted = true;
			levelAlteration = Localizer.format("final_leveled_single",
			Hero.player.owner.female.getName(),
			String.valueOf(Hero.player.owner.female.getLevel()));
		}
		else
		{
			hasAlteration = false;
			levelAlteration = "";
		}
		// The chosen alteration goes on a new line, pink when highlighted and grey otherwise; with
		// none, body stays as it is.
		String xpModifier =
		body + (!hasAlteration ? "" :
		"<br>" +
		(highlighted ? "<font color='#FF88FF'>" : "<font color='#888888'>") + levelAlteration +
		"</font>");
		dialog.message = xpModifier;
		// The back-to-menu button is always present, and every action receives the same rewarded
		// flag.
		dialog.setNegativeButton(Localizer.get("final_backtomenu"), new BackToMenuAction(this, rewarded));
		// For multiplayer without isSkipBenchmark, the report option takes the place of the
		// sponsors offer.
		if (isMultiplayer() && !Connection.isSkipBenchmark())
		{
			dialog.setNeutralButton(EnglishLocaleProvider.get("final_report"), new ReportCheaterAction(this, rewarded));
		}
		else if (Game.platform.isOnline() && !AchievementList.objectives[4].isReached())
		{
			// Shown only while online and while objective 4 is not reached.
			dialog.setNeutralButton(EnglishLocaleProvider.get("final_sponsors"), new SponsorsAction(this, rewarded));
		}
		// At most one title button is set; the first match in this order wins: play again, retry
		// after a solo loss, cloud save when signed out, rating after five matches.
		if (isMultiplayer() && !Connection.isSkipBenchmark())
		{
			dialog.setPositiveButton(Localizer.get("final_playagain"), new PlayAgainAction(this, rewarded));
		}
		else if (isSolo() && !wonMatch)
		{
			dialog.setPositiveButton(Localizer.get("final_retry"), new RetryAction());
		}
		else if (!UserSession.isSignedIn())
		{
			// Offered to any signed-out player unless an earlier case applied, with a fixed
			// English label.
			dialog.setPositiveButton("Save to cloud", new SaveToCloudAction(this, rewarded));
		}
		else if (isSolo() && wonMatch &&
			Device.isPlatformReady() &&
			!SaveData.ratedFree && (SaveData.matchesCompleted >= 5))
		{
			// Needs a solo win, a ready platform, ratedFree unset and at least five completed
			// matches.
			dialog.setPositiveButton(Localizer.get("final_rate"), new RateGameAction(this, rewarded));
		}
		// The back key acts through ExitMatchAction rather than through any button.
		dialog.backAction = new ExitMatchAction(this, rewarded);
		dialog.submit();
	}
	
	/**
	 * Switches screens only when a DuelScreen in state 4 is showing. Otherwise it just drops a
	 * state-3 connection.
	 */
	public static void exitToMenu(boolean rewarded, boolean badgeRelated)
	{
		int mode = Connection.getState();
		// A state-3 connection is dropped even when the current screen is not a DuelScreen.
		if (mode == 3)
		{
			Connection.disconnect();
		}
		if (XScreen.currentScreen instanceof DuelScreen)
		{
			if (DuelScreen.match != null && DuelScreen.match.state == 4)
			{
				if (DuelScreen.ball != null)
				{
					DuelScreen.ball.remove();
				}
				XScreen.changeScreen(new MainMenuScreen(-1, false), true);
				// badgeRelated shows an interstitial from InterstitialSource.current, but only
				// when OfferwallManager.isAvailable.
				if (badgeRelated)
				{
					if (OfferwallManager.isAvailable())
					{
						Game.platform.showAd(InterstitialSource.current);
					}
				}
				// Coins animate only when lirae were earned. The cast below relies on changeScreen
				// having already made the new MainMenuScreen current.
				if (rewarded)
				{
					MathUtil.playSound("shared/ui_coins", 1f);
					((MainMenuScreen) XScreen.currentScreen).showCoinsAnimation(GameColor.coinColor,
					false, false);
				}
			}
		}
	}
	
	/**
	 * Computes 2 * own / total. A 10-5 result gives 1.33, a draw 1, a shutout win 2.
	 */
	private static float getScoreRatio()
	{
		int own = Hero.player.owner.score;
		int opponent = Hero.player.getOpponent().owner.score;
		// Casting before dividing keeps the fraction: 7-3 gives 14 / 10 = 1.4.
		float ratio = (float) (own * 2) / (own + opponent);
		return ratio;
	}
	
	/**
	 * Example: difficulty 1, an even score, 90 total hits (0.5), an even hit split and level 1
	 * give 500 before rounding.
	 */
	private static int calcXp(NinjaActor target, int targetLevel, boolean server)
	{
		// The actor's pre-match level is passed as tempAvg, so outside league matches the
		// difficulty compares the opponent's average rating with that level.
		float difficulty = getDifficultyMultiplier(targetLevel);
		float scoreRatio = getScoreRatio();
		// 270 hits give 1.5, so longer matches pay more xp.
		final float dur = getTotalHits() / 180.0f;
		float exp =
		1000.0f *
		difficulty * scoreRatio * dur;
		// This actor's share of the local pair's hits, times 2, so an even split gives 1.
		float lateXp = (float) (target.hits * 2) /
		(Hero.player.owner.male.hits + Hero.player.owner.female.hits);
		exp *= lateXp;
		float matchState = 1f;
		// The same 1.3 boost as calcRewardLirae, for multiplayer with isSkipBenchmark.
		if (server && Connection.isSkipBenchmark())
		{
			matchState = 1.3f;
		}
		exp *= matchState;
		// Linear falloff: level 1 keeps everything, level 37 keeps half. The constant used at 72
		// and above is about 1/72, matching the formula at 72.
		if (targetLevel < 72)
		{
			exp *= 1f - (targetLevel - 1) / 72.0f;
		}
		else
		{
			exp *= 0.0138888955f;
		}
		
		return MathUtil.roundPrice(Math.round(exp), 2);
	}
	
	/**
	 * Hits by all four actors. Callers divide by 180, so 180 hits count as x1.
	 */
	public static int getTotalHits()
	{
		int own = Hero.player.owner.male.hits + Hero.player.owner.female.hits;
		int opponent = Hero.player.getOpponent().owner.male.hits +
		Hero.player.getOpponent().owner.female.hits;
		return own + opponent;
	}
	
	/**
	 * Matchmaking scales by the local lineup's average rating, other modes by the opponent's.
	 * Example: rating 36 gives 66.67 + 200 * 0.5 = 166.67, before the hits factor is applied.
	 */
	private static int calcRewardLirae(boolean server, boolean skipAnimation)
	{
		// The rating is divided by 72, so a rating of 72 maps to 1 and the rating term reaches
		// 266.67.
		final float avgRating = OnlineMode.isLeagueMatch() ?
		(Hero.player.owner.getAverageRating(false) / 72.0f) :
		(Hero.player.owner.getOpponent().getAverageRating(false) / 72.0f);
		// A 0-0 match zeroes the rating term and so the whole reward.
		float rating = skipAnimation ? 0 : 66.66667f + 200.00002f * avgRating;
		float dur = getTotalHits() / 180.0f;
		// Continuing the 36 example: 270 hits give 166.67 × 1.5 = 250, and the 1.3 boost makes 325
		// before roundPrice.
		float liraeFinal = rating * dur;
		float matchState = 1f;
		if (server && Connection.isSkipBenchmark())
		{
			matchState = 1.3f;
		}
		liraeFinal *= matchState;
		final int cashReward = MathUtil.roundPrice(Math.round(liraeFinal), 2);
		return cashReward;
	}
	
	/**
	 * In matchmaking, 50 gives 1, 90 gives 0 and 10 gives 2. Otherwise an opponent rated 9 above
	 * tempAvg gives 1.5. Both results are clamped to 0..3.
	 */
	private static float getDifficultyMultiplier(float tempAvg)
	{
		float min = 0f;
		float max = 3.0f;
		// 0.055555556 is 1/18. Example: a league tempAvg of 130 gives 1 - 80/40 = -1, clamped to
		// 0; outside league, an opponent rated 36 below tempAvg gives -2 + 1 = -1, also clamped to
		// 0.
		float strengthBonus =
		OnlineMode.isLeagueMatch() ?
		((1.0f - ((tempAvg - 50.0f) / 40.0f))) :
		(Hero.player.getOpponent().owner.getAverageRating(false) - tempAvg) *
			0.055555556f + 1.0f;
		strengthBonus = MathUtil.clamp(strengthBonus, min, max);
		return strengthBonus;
	}
	
	private static String formatXpText(NinjaActor gendered, int xpGained)
	{
		String xpIndicator;
		// At level 90 or above, only empty font tags are returned.
		if (gendered.getLevel() < 90)
		{
			xpIndicator = "<font color='#88FFFF'>" +
			"<br>" +
			Localizer.format("final_xp_experience", String.valueOf(xpGained), gendered.name);
		}
		else
		{
			xpIndicator = "<font color='#88FFFF'>";
		}
		xpIndicator += "</font>";
		return xpIndicator;
	}
	
	/**
	 * Ranks 1 to 6 have colors; anything else gets the default.
	 */
	public static GameColor getColorForRank(int rank)
	{
		GameColor target;
		switch (rank)
		{
			default:
				target = GameColor.defaultColor;
				break;
			case 1:
				target = XColor.firstRank;
				break;
			case 2:
				target = XColor.secondRank;
				break;
			case 3:
				target = XColor.thirdRank;
				break;
			case 4:
				target = XColor.fourthRank;
				break;
			case 5:
				target = XColor.fifthRank;
				break;
			case 6:
				target = XColor.sixthRank;
				break;
			
		}
		return target;
	}
}
