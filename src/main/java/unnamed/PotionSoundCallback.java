/*
 * Plays the second potion sound when run, but only if the target or its opponent still holds
 * equipment slot 3.
 */
package unnamed;

final class PotionSoundCallback extends Action
{
  private final NinjaActor target;
  
  PotionSoundCallback(NinjaActor target) {this.target = target; }
  
  @Override
  public final void run()
  {
    if((this.target.equipment[3] != null) || (this.target.getOpponent().equipment[3] != null)) {
      MathUtil.playSound("game/effect_potions2", 1.0F);
    }
  }
}
