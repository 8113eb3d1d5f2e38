package unnamed;

final class BackToMenuAction extends Action
{
	private final boolean rewarded;
	private MatchScreen match;
	
	BackToMenuAction(MatchScreen match, boolean finalToShow)
	{
		super();
		this.match = match;
		this.rewarded = finalToShow;
	}
	
	/**
	 * Exits first. The opponent is rated positively only in multiplayer without isSkipBenchmark.
	 */
	@Override public final void run()
	{
		MatchScreen.exitToMenu(rewarded, true);
		if (match.isMultiplayer() &&
			!Connection.isSkipBenchmark())
		{
			TelemetryUtil.rateOpponent(LastMatch.timestamp, true);
		}
	}
}
