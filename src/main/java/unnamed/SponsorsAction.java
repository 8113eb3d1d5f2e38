package unnamed;

final class SponsorsAction extends Action
{
	private final boolean rewarded;
	private MatchScreen match;
	
	SponsorsAction(MatchScreen match, boolean finalToShow)
	{
		super();
		this.match = match;
		this.rewarded = finalToShow;
	}
	
	/**
	 * Shows the offerwall itself, so exitToMenu is told not to.
	 */
	@Override public final void run()
	{
		OfferwallManager.show();
		MatchScreen.exitToMenu(rewarded, false);
	}
}
