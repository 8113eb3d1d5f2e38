package unnamed;

final class ExitMatchAction extends Action
{
	private final boolean rewarded;
	private Match match;
	
	ExitMatchAction(Match match, boolean finalToShow)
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
		Match.exitToMenu(rewarded, true);
	}
}
