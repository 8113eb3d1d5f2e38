package unnamed;

final class ExitMatchAction extends Action
{
	private final boolean rewarded;
	private Match match;
	
	ExitMatchAction(Match match, boolean rewarded)
	{
		super();
		this.match = match;
		this.rewarded = rewarded;
	}
	
	/**
	 * Used as the close icon; showAd true lets the offerwall appear.
	 */
	@Override public final void run()
	{
		Match.exitToMenu(rewarded, true);
	}
}
