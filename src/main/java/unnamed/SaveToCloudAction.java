/*
 * The match reference and rewarded flag are fixed at construction. run calls exitToMenu with false
 * as its second argument before the sign-in starts.
 */
package unnamed;

/**
 * The result dialog's "Save to cloud" button: leaves the match through exitToMenu (rewarded
 * animates the coins), then calls UserSession.signIn with null.
 */
final class SaveToCloudAction extends Action
{
  private Match match;
  private final boolean rewarded;
  
  SaveToCloudAction(Match match, boolean rewarded)
  {
    this.match = match;
    this.rewarded = rewarded;
  }
  
  @Override
  public final void run()
  {
    this.match.exitToMenu(this.rewarded, false);
    UserSession.signIn(null);
  }
}
