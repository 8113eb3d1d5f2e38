package unnamed;

import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XException;

public final class Objective
{
  public int kind;
  public String label;
  public String detail;
  public int limit;
  private int reward;
  
  public Objective(int kind, String label, String detail, int limit, int reward) {
    this.kind = kind;
    this.label = label;
    this.detail = detail;
    this.limit = limit;
    this.reward = reward;
  }
  
  public final int getReward()
  {
    // Kind 4 pays out the current AchievementList.sponsorsReward instead of the stored reward, so
    // its payout changes as more is unlocked.
    return kind == 4 ? AchievementList.sponsorsReward : reward;
  }
  
  /**
   * Verifies whether the objective was completed recently enough
   * that its limit has not elapsed yet.
   *
   * @return <code>true</code> if the objective has been already satisfied.
   */
  public final boolean isReached()
  {
    // Kind 4 is never reached, so it can be completed again and again. Other kinds count as
    // reached while their last completion day plus the limit of the entry at index kind is later
    // than today.
    return (kind != 4) && (AchievementList.completionDays[kind] + AchievementList.objectives[kind].limit > Game.toDayNumber(Device.currentTimeMillisAdjusted()));
  }
  
	/**
	 * Marks the objective as completed, awards its points and
	 * shows a notification.
   *
	 * @param screen The current screen
	 */
	public final void complete(XScreen screen, Match match, boolean animate, boolean save)
	{
    int today = Game.toDayNumber(Device.currentTimeMillisAdjusted());

		// Within the limit window nothing is awarded, so repeated calls pay only once.
		if(!isReached())
		{
      AchievementList.completionDays[kind] = today;

 			// Integer division: a reward below 250 adds 0 to the score. Kind 4 adds at least 1;
 			// for example, 600 unlocked adds 2.
 			AchievementList.score += kind == 4 ? MathUtil.max(AchievementList.sponsorsReward / 250, 1) : reward / 250;
      UserSession.addCoins(getReward());

      if((screen != null) && (screen instanceof MainMenuScreen))
      {
        try
        {
          if(animate) {(( MainMenuScreen)screen).showCoinsAnimation(GameColor.reward, true, false); }
          if(screen.active) {(( MainMenuScreen)screen).currentPanel.refresh(); }
        }
        catch(Exception e)
        {
          (new XException.XSafetyException(e)).report();
        }
      }

      if(kind == 0) {SaveData.sharedChallenges = SaveData.sharedChallenges + 1; }

      // match is dereferenced only for kinds 1 to 3, so other kinds may pass a null match.
      if((kind == 1) || (kind == 2) || (kind == 3)) { match.objectiveBonus += getReward(); }

      if(getReward() > 0) { MathUtil.showNotice(EnglishLocaleProvider.get("objective_completed") + " (+" + String.valueOf(getReward()) + ")"); }
      // The save flag decides whether the profile is saved.
      if(save) { Game.progress.setAutoSave(false); }

      PlayStatsRegistry.objectiveScoreBoard.submit(AchievementList.score);
    }
	}
}
