/*
 * Reports a false opponent rating for the last match, shows the report toast, then exits to the
 * menu with the stored reward flag.
 */
package unnamed;

final class ReportCheaterAction extends Action
{
	private final boolean rewarded;
	private Match match;
	
	ReportCheaterAction(Match match, boolean rewarded)
	{
		super();
		this.match = match;
		this.rewarded = rewarded;
	}
	
	@Override public final void run()
	{
		TelemetryUtil.rateOpponent(LastMatch.timestamp, false);
		MathUtil.showToast(EnglishLocaleProvider.get("report_cheater_toast"));
		Match.exitToMenu(rewarded, true);
	}
}
