package unnamed;

final class PlayAgainAction extends Action
{
	private final boolean rewarded;
	private MatchScreen match;
	
	PlayAgainAction(MatchScreen match, boolean finalToShow)
	{
		super();
		this.match = match;
		this.rewarded = finalToShow;
	}
	
	/**
	 * Leaves the match, then flags an invite as open and rates the opponent positively.
	 */
	@Override public final void run()
	{
		MatchScreen.exitToMenu(rewarded, false);
		OnlineConnection.inviteOpen = true;
		TelemetryUtil.rateOpponent(LastMatch.timestamp, true);
	}
}
