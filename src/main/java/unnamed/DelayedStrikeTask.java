package unnamed;

/**
 * Carries the strike parameters from scheduleStrike(). lead is passed on to playEffect as the
 * remaining time.
 */
final class DelayedStrikeTask extends Action {
   private final NinjaActor ninja;
   private final int slot;
   private final float x;
   private final float y;
   private final float lead;

   DelayedStrikeTask(NinjaActor ninja, int slot, float x, float y, float lead) {
      super();
      this.ninja = ninja;
      this.slot = slot;
      this.x = x;
      this.y = y;
      this.lead = lead;
   }

   @Override
   public final void run() {
      // only strike while the match is still in play
      if(DuelScreen.match.state == 3) {
         this.ninja.playEffect(this.slot, this.x, this.y, this.lead, false, false);
      }

   }
}
