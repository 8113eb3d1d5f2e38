/*
 * Runs once as a delayed action and tints the arena yellow through Arena.drawTint.
 */
package unnamed;

/**
 * Scheduled by handleAction through Game.schedule. It tints the arena when the delay elapses.
 */
final class ArenaTintAction extends Action {
   @Override
   public final void run() {
      Arena.drawTint(GameColor.YELLOW);
   }
}
