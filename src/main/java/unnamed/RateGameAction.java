/*
 * The match and reward flag are fixed at construction. run exits first and records the rating only
 * after exitToMenu returns.
 */
package unnamed;

/**
 * The result dialog's rate button. Exits the same way as SaveToCloudAction, but calls
 * SaveData.setRatedFree afterwards instead of signIn.
 */
final class RateGameAction extends Action
{
  private Match match;
  private final boolean rewarded;
  
  RateGameAction(Match match, boolean rewarded)
  {
    this.match = match;
    this.rewarded = rewarded;
  }
  
  @Override
  public final void run()
  {
    this.match.exitToMenu(this.rewarded, false);
    SaveData.setRatedFree();
  }
}
