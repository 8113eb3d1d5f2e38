package unnamed;

/**
 * Leaves the match through exitToMenu with saveFirst, then calls UserSession.signIn with null.
 */
final class ScreenCloseAction extends Action
{
  private MatchScreen onExit;
  private final boolean saveFirst;
  
  ScreenCloseAction(MatchScreen paramMatchScreen, boolean paramBoolean)
  {
    this.onExit = paramMatchScreen;
    this.saveFirst = paramBoolean;
  }
  
  @Override
  public final void run()
  {
    this.onExit.exitToMenu(this.saveFirst, false);
    UserSession.signIn(null);
  }
}
