/*
 * Shows the offerwall first, then exits to the menu with the reward flag and false.
 */
package unnamed;

final class SponsorsAction extends Action
{
	private final boolean rewarded;
	private Match match;
	
	SponsorsAction(Match match, boolean rewarded)
	{
		super();
		this.match = match;
		this.rewarded = rewarded;
	}
	
	@Override public final void run()
	{
		OfferwallManager.show();
		Match.exitToMenu(rewarded, false);
	}
}
