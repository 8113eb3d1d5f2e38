/*
 * Exits to the menu passing false as second argument, marks an online invite open, and reports a
 * true opponent rating.
 */
package unnamed;

final class PlayAgainAction extends Action
{
	private final boolean rewarded;
	private Match match;
	
	PlayAgainAction(Match match, boolean rewarded)
	{
		super();
		this.match = match;
		this.rewarded = rewarded;
	}
	
	@Override public final void run()
	{
		Match.exitToMenu(rewarded, false);
		OnlineConnection.inviteOpen = true;
		TelemetryUtil.rateOpponent(LastMatch.timestamp, true);
	}
}
