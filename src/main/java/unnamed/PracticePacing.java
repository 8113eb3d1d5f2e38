/*
 * Holds static practice pacing: a level, clamped to 1..72 whenever it changes, set by setLevel and
 * moved by update after each bout, and a mode choosing whether playable ninjas use their own level
 * or a fixed 37.
 */
package unnamed;

public final class PracticePacing
{
  public static boolean paused;
  public static boolean locked;
  public static boolean calibrated;
  public static int mode;
  private static int level;
  
  static
  {
    paused = false;
    locked = false;
    calibrated = true;
    mode = 0;
    
    level = 0;
  }
  
  public static String describePacing()
  {
    return EnglishLocaleProvider.format("practice_pacing", Game.formatPercent(0.4F + 0.1F * (level - 1) / 6.0F));
  }
  
  public static float getScale()
  {
    // Below 37 the scale falls linearly; level 1 gives 0.7.
    return (mode == 1) || (level >= 37) ? 1.0F : 1.0F - (37 - level) / 37.0F * 0.30833334F;
  }
  
  public static int getLevelFor(NinjaActor ninja)
  {
    switch(mode)
    {
      case 1: 
        return ninja.lineup.playable ? ninja.getLevel() : level;
      case 0: 
        return ninja.lineup.playable ? 37 : level;
    }
    return 1;
  }
  
  public static void update(Hero winner)
  {
    switch(mode)
    {
      case 1: 
        if(winner.owner.playable) {
          level = MathUtil.clamp(++level, 1, 72);
        }
        break;
      case 0: 
        // Mode 0 moves the level by 6: down after a CPU win, up after any other.
        level = winner.owner.cpu ? MathUtil.clamp(level - 6, 1, 72) : MathUtil.clamp(level + 6, 1, 72);
        break;
    }
    Hero.cpu.owner.momentum = Hero.cpu.owner.getMomentumRatio() * Hero.cpu.owner.getMaxMomentum(DuelScreen.match);
    if(!calibrated)
    {
      MathUtil.playSound("game/droid_recalibration", 0.65F);
      FloatingMessage.showMessage(Localizer.get("practice_recalibrating"), GameColor.notice, 0, null, null);
    }
    // setLevel leaves calibrated true, so the first update stays silent and the notice shows on
    // every second one.
    calibrated = !calibrated;
  }
  
  public static void setLevel(int choice)
  {
    calibrated = true;
    switch(choice)
    {
    case 0: 
    case -1: 
      level = 1;
      break;
    case 1: 
      level = MathUtil.clamp((int)Hero.player.owner.getAverageRating(true), 1, 72);
    }
  }
}
