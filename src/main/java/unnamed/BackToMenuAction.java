/*
 * Exits to the menu with the stored reward flag, then, for multiplayer matches unless the
 * benchmark is skipped, reports an opponent rating of true.
 */
package unnamed;

final class BackToMenuAction extends Action
{
	private final boolean rewarded;
	private Match match;
	
	BackToMenuAction(Match match, boolean rewarded)
	{
		super();
		this.match = match;
		this.rewarded = rewarded;
	}
	
	@Override public final void run()
	{
		Match.exitToMenu(rewarded, true);
		if (match.isMultiplayer() &&
			!Connection.isSkipBenchmark())
		{
			TelemetryUtil.rateOpponent(LastMatch.timestamp, true);
		}
	}
}
