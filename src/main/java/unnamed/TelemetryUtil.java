/*
 * Static helpers that each build an EventBuilder event from a category, an action string and a
 * value, and send it at once. logMatch also stamps LastMatch.timestamp, the value later passed to
 * rateOpponent to name that match.
 */
package unnamed;

/** Analytics events about matches, ratings of opponents and customisation. */
public final class TelemetryUtil {

	/** Logs a finished or stopped match: its mode, its result and the score. */
	public static void logMatch(final String mode, final String result, final int ticks, final int rivalTicks) {
		// The timestamp is set before sending, so a later rating of this match can quote the same
		// millisecond time.
		LastMatch.timestamp = System.currentTimeMillis();
		// The value joins both scores with a colon; for example, 5 ticks against 3 gives "5:3".
		new EventBuilder("match", mode + " " + result).setValue(ticks + ":" + rivalTicks).send();
	}

	/** Logs a league match's outcome with the lineup's multiplier. */
	public static void logLeagueResult(final Match match, final Lineup lineup, final boolean won) {
		new EventBuilder("league", match.getModeName() + (won ? " won" : " lost")).setValue(OnlineMode.formatMultiplier(lineup)).send();
	}

	/** Logs the player's rating of the last opponent; timestamp names the match. */
	public static void rateOpponent(final long timestamp, final boolean positive) {
		new EventBuilder("rating", positive ? "positive" : "negative").setValue(String.valueOf(timestamp)).send();
	}

	/** "male" or "female", to tell a lineup's two ninjas apart in events. */
	public static String tag(final NinjaActor ninja) {
		return ninja.isMale() ? "male" : "female";
	}
}
