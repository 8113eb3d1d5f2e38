/*
 * Defers a result screen: the constructor stores the outcome, XP, levels before the match and
 * difficulty, and run hands them to the match's showResultScreen.
 */
package unnamed;

final class MatchResultAction extends Action
{
	private final int result;
	private final Hero loser;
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
	final Hero loser, boolean skipAnimation, boolean wonMatch, int reputation,
	int xpHome, int xpAway, int lirae, int homeLevelBefore, int awayLevelBefore, float difficulty)
	{
		super();
		this.match = match;
		this.result = result;
		this.loser = loser;
		// The skipAnimation argument is stored as noScores and forwarded in that position.
		noScores = skipAnimation;
		won = wonMatch;
		this.reputation = reputation;
		this.xpHome = xpHome;
		this.xpAway = xpAway;
		this.lirae = lirae;
		this.homeLevelBefore = homeLevelBefore;
		this.awayLevelBefore = awayLevelBefore;
		this.difficulty = difficulty;
	}
	
	@Override public final void run()
	{
		// Only whether lirae is positive reaches the result screen, e.g. 0 passes false and 25
		// passes true.
		this.match.showResultScreen(result, noScores, won, reputation, xpHome, xpAway, lirae > 0,
		homeLevelBefore, awayLevelBefore, difficulty);
	}
}
