package unnamed;

/**
 * The game's leaderboards (Game.leaderboards): reputation, combined score and objective score.
 * Once per version, on sign-in, the current values are submitted again.
 */
public final class PlayStatsRegistry extends LeaderboardManager {
	public static final ScoreSubmitter countStat = new ScoreSubmitter("reputation");
	public static final ScoreSubmitter durationStat = new ScoreSubmitter("combined_score");
	public static final ScoreSubmitter sessionStat = new ScoreSubmitter("objective_score");

	/** Scores carry the version that sent them. */
	@Override
	public final String getId() {
		return GameDefinition.getVersionName();
	}

	@Override
	public final void onSubmit() {
		countStat.submit(Tactic.player.reputation);
		durationStat.submit(Tactic.player.owner.getCombinedScore());
		sessionStat.submit(AchievementList.score);
	}

	/** Lets the next sign-in submit again. */
	@Override
	public final void onReset() {
		submittedVersion = 0;
	}
}
