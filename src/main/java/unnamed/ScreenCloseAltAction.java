package unnamed;

/**
 * Exits the same way as ScreenCloseAction, but calls SaveData.setRatedFree afterwards instead of
 * signIn.
 */
final class ScreenCloseAltAction extends Action
{
  private MatchScreen onExit;
  private final boolean saveFirst;
  
  ScreenCloseAltAction(MatchScreen paramMatchScreen, boolean paramBoolean)
  {
    this.onExit = paramMatchScreen;
    this.saveFirst = paramBoolean;
  }
  
  @Override
  public final void run()
  {
    this.onExit.exitToMenu(this.saveFirst, false);
    SaveData.setRatedFree();
  }
}
