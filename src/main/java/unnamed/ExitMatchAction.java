package unnamed;

final class ExitMatchAction extends Action
{
	private final boolean rewarded;
	private MatchScreen match;
	
	ExitMatchAction(MatchScreen match, boolean finalToShow)
	{
		super();
		this.match = match;
		this.rewarded = finalToShow;
	}
	
	/**
	 * Used as the close icon; badgeRelated true lets the offerwall appear.
	 */
	@Override public final void run()
	{
		MatchScreen.exitToMenu(rewarded, true);
	}
}
