/*
 * The picked mode lives in a shared static that setMatchmakingMode writes and the league check
 * reads.
 */
package unnamed;

/**
 * The online match mode the player picked: 1 for the league, where both teams play with their
 * stats scaled to a level-40 rating, 0 for a random duel with the teams as they are.
 */
public final class OnlineMode {
	public static int matchmakingMode = 0;

	public static void setMatchmakingMode(final int mode) {
		matchmakingMode = mode;
	}

	/** True during a league match: a connection is up and the league mode is picked. */
	public static boolean isLeagueMatch() {
		return matchmakingMode == 1 && Game.connection != null;
	}

	/** The factor that brings the lineup's average rating to the level-40 rating. */
	public static float computeMultiplier(final Lineup lineup) {
		// For example, a level-40 rating of 200 against an average of 160 gives 1.25. A weaker
		// lineup gets a factor above 1, a stronger one a factor below 1.
		return Lineup.computeRating(40.0f, true) / lineup.getAverageRating(true);
	}

	/** The multiplier as shown, for example "x1.25". */
	public static String formatMultiplier(final Lineup lineup) {
		return "x" + Game.formatMultiplier(computeMultiplier(lineup));
	}
}
