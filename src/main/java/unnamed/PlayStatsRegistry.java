/*
 * Each board is a shared static submitter named by its board key. onSubmit reads the reputation,
 * the combined team score and the objective score at the moment it runs, and onReset clears the
 * inherited submittedVersion.
 */
package unnamed;

/**
 * The game's leaderboards (Game.leaderboards): reputation, combined score and objective score.
 * Once per version, on sign-in, the current values are submitted again.
 */
public final class PlayStatsRegistry extends LeaderboardManager {
	public static final ScoreSubmitter reputationBoard = new ScoreSubmitter("reputation");
	public static final ScoreSubmitter combinedScoreBoard = new ScoreSubmitter("combined_score");
	public static final ScoreSubmitter objectiveScoreBoard = new ScoreSubmitter("objective_score");

	/** Scores carry the version that sent them. */
	@Override
	public final String getId() {
		return GameDefinition.getVersionName();
	}

	@Override
	public final void onSubmit() {
		// Nothing is cached: each call submits the values as they are now.
		reputationBoard.submit(Hero.player.reputation);
		combinedScoreBoard.submit(Hero.player.owner.getCombinedScore());
		objectiveScoreBoard.submit(AchievementList.score);
	}

	/** Lets the next sign-in submit again. */
	@Override
	public final void onReset() {
		submittedVersion = 0;
	}
}
