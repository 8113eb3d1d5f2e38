/*
 * Holds one league level's generated opponent and a JSON-ready snapshot of its match state.
 * initialize builds a random Lineup whose character levels grow with this level and its progress,
 * then calls applyStats to reset matchStats; later calls to applyStats copy live scores, hits and
 * momentum from Hero.player and Hero.cpu. Availability and mastery read ZoneManager.progress at
 * this level's index, and initialize must run before applyStats, getDescription or
 * hasMatchInProgress touch matchSetup or matchStats.
 */
package unnamed;

public final class LeagueLevel
{
	public String title;
	public Lineup matchSetup;
	public MatchStats matchStats;
	public int pointsToWin;
	private int level;
	
	public LeagueLevel(int level, String title, int pointsToWin)
	{
		this.level = level;
		this.title = title;
		this.pointsToWin = pointsToWin;
	}
	
	/**
	 * Mastered once the progress stored for this level reaches 8.
	 */
	public final boolean isMastered() { return ZoneManager.progress[level] >= 8; }
	public final int getNextLevel() { return level + 1; }
	/**
	 * One static snapshot is shared by every instance and reused for both characters, so each
	 * capture's JSON must be read before the next capture.
	 */
	private static NinjaSnapshot saveData = new NinjaSnapshot();
	
	public final boolean isAvailable()
	{
		// Level 0 is always open; any other level opens in debug or once the previous level has
		// progress above 0, e.g. level 3 needs progress[2] of at least 1.
		return level == 0 ||
		DebugInfo.isDebug() || (ZoneManager.progress[level - 1] > 0);
	}
	
	public final void applyStats(boolean newMatch, boolean servingPlayer, boolean withXp)
	{
		// With newMatch true, every score, serve flag, hit count and momentum below is zeroed;
		// otherwise they come from matchSetup and the live heroes.
		matchStats.scoreCurrent = newMatch ? 0 : matchSetup.score;
		matchStats.scorePlayer = newMatch ? 0 : Hero.player.owner.score;
		matchStats.servingPlayer = newMatch ? false : servingPlayer;
		matchStats.actionsPlayerMale = newMatch ? 0 : Hero.player.owner.male.hits;
		matchStats.actionsPlayerFemale = newMatch ? 0 : Hero.player.owner.female.hits;
		matchStats.actionsCurrentMale = newMatch ? 0 : Hero.cpu.owner.male.hits;
		matchStats.actionsCurrentFemale = newMatch ? 0 : Hero.cpu.owner.female.hits;
		matchStats.manaCurrent = newMatch ? 0 : matchSetup.momentum;
		matchStats.manaPlayer = newMatch ? 0 : Hero.player.owner.momentum;
		// Country and slot indices are copied whatever newMatch is, and specialValues takes the
		// lineup's array reference itself.
		matchStats.country = matchSetup.flagId;
		matchStats.specialValues = matchSetup.slotIndices;
		// Filled from the live match only when withXp is true; otherwise it is 0.
		matchStats.timePlayed = (int) (withXp ? DuelScreen.match.timePlayed : 0);
		matchStats.timeTotal = (int) (withXp ? DuelScreen.match.timeTotal : 0);
		
		// Each capture overwrites saveData, which is why the male JSON is taken before the female
		// capture.
		saveData.captureFrom(matchSetup.male);
		matchStats.maleName = saveData.toJson();
		saveData.captureFrom(matchSetup.female);
		matchStats.femaleName = saveData.toJson();
	}
	
	public final String getDescription()
	{
		// Unavailable levels show an unknown-rules text instead of the points target, and an
		// unknown attitude instead of the strategy.
		String text = isAvailable() ? Localizer.format("leagueframe_description_rules", String.valueOf(pointsToWin)) :
		EnglishLocaleProvider.get("leagueframe_rules_unknown");
		text += "\n" +
		Localizer.get("leagueframe_description_main") + ": " +
		Localizer.get("leagueframe_attitude_unknown") + "\n";
		text += Localizer.get("leagueframe_description_strategy") + ": " +
		(isAvailable() ? LeagueScreen.getAttitudeText(matchSetup.ratio) : Localizer.get("leagueframe_attitude_unknown"));
		return text;
	}
	
	public final boolean hasMatchInProgress()
	{
		// True once the player's side has any recorded hit on either character; opponent hits are
		// not considered.
		return matchStats.actionsPlayerMale > 0 ||
		matchStats.actionsPlayerFemale > 0;
	}
	
	public final void initialize()
	{
		matchStats = new MatchStats();
		matchSetup = new Lineup(false, true, false);
		boolean swapSides = RandomUtil.nextBoolean();
		// The target rises 12 per league level plus 1.5 per progress step, e.g. level 2 with
		// progress 3 gives 4 * 1.5 + 24 = 30.
		float averageLevel = (ZoneManager.progress[level] + 1) * 1.5f + 12 * level;
		// A coin flip picks which character gets the exact rounded target; the other is shifted by
		// up to 1.5 either way, and both are clamped to 1..72.
		if (swapSides)
		{
			matchSetup.female.setLevel(MathUtil.clamp(Math.round(averageLevel), 1,
			72));
			matchSetup.male.setLevel(MathUtil.clamp(
			Math.round(averageLevel + RandomUtil.nextFloatRange(-1.5f, 1.5f)), 1,
			72));
		}
		else
		{
			matchSetup.male.setLevel(
			MathUtil.clamp(Math.round(averageLevel), 1, 72));
			matchSetup.female.setLevel(MathUtil.clamp(
			Math.round(averageLevel + RandomUtil.nextFloatRange(-1.5f, 1.5f)), 1,
			72));
		}
		matchSetup.flagId = RandomUtil.nextIntRange(1, 51);
		matchSetup.male.randomize();
		matchSetup.female.randomize();
		// Centered on 0.5 with a spread of level / 10 each way, e.g. level 5 gives 0.0..1.0 and
		// level 10 gives -0.5..1.5.
		matchSetup.ratio =
		(RandomUtil.nextFloatRange(-level / 5.0f, level / 5.0f) * 0.5f) + 0.5f;
		matchSetup.assignSlots(level);
		matchSetup.male.setupEquipment(level + 1);
		matchSetup.female.setupEquipment(level + 1);
		// Starts matchStats from zero with no time data while recording the new lineup's country,
		// slots and character JSON.
		applyStats(true, false, false);
	}
	
	public final float getDisplayScale()
	{
		return isAvailable() ? 0.9f : 0.1f;
	}
}
