package unnamed;

/**
 * The delayed result step carrying values fixed in finishMatch. xpHome fills finalLoss, xpAway
 * fills finalSelf, and lirae > 0 becomes finalToShow, which drives the coin animation on exit.
 */
final class MatchResultAction extends Action
{
	private final int result;
	private final Tactic loser;
	private final boolean noScores;
	private final boolean won;
	private final int reputation;
	private final int xpHome;
	private final int xpAway;
	private final int lirae;
	private final int homeLevelBefore;
	private final int awayLevelBefore;
	private final float difficulty;
	private Match match;
	
			MatchResultAction(Match match, final int result,
	final Tactic loser, boolean skipAnimation, boolean wonMatch, int penaltyBonus,
	int xpG, int xpF, int reward, int levelMale, int levelFemale, float strength)
	{
		super();
		this.match = match;
		this.result = result;
		this.loser = loser;
		noScores = skipAnimation;
		won = wonMatch;
		this.reputation = penaltyBonus;
		this.xpHome = xpG;
		this.xpAway = xpF;
		this.lirae = reward;
		this.homeLevelBefore = levelMale;
		this.awayLevelBefore = levelFemale;
		this.difficulty = strength;
	}
	
	@Override public final void run()
	{
		this.match.showResultScreen(result, noScores, won, reputation, xpHome, xpAway, lirae > 0,
		homeLevelBefore, awayLevelBefore, difficulty);
	}
}
