/*
 * initEffects gives both sides of the current match one effect per slot, where the slot is the
 * special's id. start arms an effect with a duration and with a tick budget taken from the
 * special's cost. tick, reduce and decrementTicks wear the effect down, and deactivate clears it,
 * then asks showLatestEffect to repaint that side's action button with the icon of the most
 * recently started effect still active.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import aurelienribon.tweenengine.Tween;
/**
 * Effect of one special on a lineup (its remaining strength and duration), one per special id,
 * 18 per lineup. The static fields are shared scratch state for showLatestEffect().
 */
public final class SpecialEffect {
   private static int longestIndex = 0;
   private static int playerSide = 0;
   private static long longestEnd = 0L;
   /**
    * One counter serves as both duration and strength: tick subtracts time from it and reduce
    * subtracts absorbed amounts.
    */
   private float remaining;
   private boolean active = false;
   /**
    * Start time in milliseconds; showLatestEffect picks the active effect with the latest value.
    */
   private long startTime = 0L;
   private int ticksLeft = 0;
   private int index;
   private Lineup owner;

   private SpecialEffect(Lineup owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   /**
    * Ends on whichever comes first: the duration running out in tick(), or ticksLeft reaching zero
    * in decrementTicks().
    */
   public final void start(float duration) {
      // Restarting an active effect overwrites its duration, start time and tick budget rather
      // than adding to them. With a cost of 3, the third decrementTicks call ends it.
      this.remaining = duration;
      this.startTime = System.currentTimeMillis();
      Game.tweens.killTarget(this);
      this.active = true;
      // The special's cost sets how many decrementTicks() calls it survives.
      this.ticksLeft = Special.specialsById[this.index].cost;
   }

   public final float getHalfRemaining() {
      return this.getRemaining() / 2.0F;
   }

   /**
    * Takes an absorbed amount off the remaining strength.
    */
   public final void reduce(float amount) {
      // reduce never deactivates: remaining 5 reduced by 6 sits at -1 until the next tick
      // subtracts more and ends the effect.
      this.remaining -= amount;
   }

   public final float getRemaining() {
      // Reads 0 when inactive, even if remaining was never cleared.
      return !this.active?0.0F:this.remaining;
   }

   public static void initEffects() {
      // Requires DuelScreen.match. Fresh arrays replace any earlier ones, so effects from a
      // previous match are dropped and every slot starts inactive.
      DuelScreen.match.sideA.effects = new SpecialEffect[18];
      DuelScreen.match.sideB.effects = new SpecialEffect[18];

      for(int slot = 0; slot <= 17; ++slot) {
         DuelScreen.match.sideA.effects[slot] = new SpecialEffect(DuelScreen.match.sideA, slot);
         DuelScreen.match.sideB.effects[slot] = new SpecialEffect(DuelScreen.match.sideB, slot);
      }

   }

   public final void tick(float delta) {
      if(this.active) {
         // Delta must be in the duration's units: remaining 0.5 after a tick of 0.7 becomes -0.2,
         // which ends the effect.
         this.remaining -= delta;
         if(this.remaining <= 0.0F) {
            this.deactivate(true);
         }
      }

   }

   public final void decrementTicks() {
      --this.ticksLeft;
      // Uses <= so that a cost of 0 or less ends on the first decrement.
      if(this.ticksLeft <= 0) {
         this.deactivate(true);
      }

   }

   public final void deactivate(boolean refresh) {
      this.active = false;
      this.remaining = 0.0F;
      // Passing false skips the icon refresh. resetAll() relies on this and refreshes once at the
      // end.
      if(refresh) {
         // The refresh goes through the owner's tactic hero, so only that side's button changes.
         showLatestEffect(this.owner.getTactic(), false);
      }

      // Slot 8 also recolours the bars whenever it ends.
      if(this.index == 8) {
         DuelScreen.refreshTeamColors(this.owner);
      }

   }

   public final boolean isActive() {
      return this.active;
   }

   // shows the icon of the most recently started active special on the hero's side
   public static void showLatestEffect(Hero hero, boolean highlight) {
      // The scan is reset on every call. With longestEnd at 0 any active effect qualifies, and -1
      // means none was found.
      longestIndex = -1;
      longestEnd = 0L;
      // Left side uses button 0, right side button 1.
      playerSide = hero.isLeftSide()?0:1;

      for(int slot = 0; slot <= 17; ++slot) {
         // The strict > means equal start times keep the lower slot.
         if(hero.owner.effects[slot].active && hero.owner.effects[slot].startTime > longestEnd) {
            longestEnd = hero.owner.effects[slot].startTime;
            longestIndex = slot;
         }
      }

      if(longestIndex != -1) {
         DuelScreen.actionButtons[playerSide].setSprite(GameAssets.getTexture(Special.specialsById[longestIndex].iconPath));
         if(highlight) {
            DuelScreen.actionButtons[playerSide].setTint(GameColor.YELLOW);
            DuelScreen.actionButtons[playerSide].setAlpha(1.0F);
            // A highlight starts opaque and yellow, then two tweens run over 1000 units toward (1,
            // 1, 1) and 0.5; 0.5 is the same alpha the plain branch sets at once.
            Tween.to(DuelScreen.actionButtons[playerSide], 1004, 1000.0F).target(1.0F, 1.0F, 1.0F).ease(Quad.IN).start(Game.tweens);
            Tween.to(DuelScreen.actionButtons[playerSide], 1003, 1000.0F).target(0.5F).start(Game.tweens);
         } else {
            DuelScreen.actionButtons[playerSide].setAlpha(0.5F);
         }
      } else {
         // With no active special the button is hidden and its sprite cleared.
         DuelScreen.actionButtons[playerSide].setAlpha(0.0F);
         DuelScreen.actionButtons[playerSide].setTint(GameColor.WHITE);
         DuelScreen.actionButtons[playerSide].setSprite((TextureRegion)null);
      }

   }

   /**
    * Slot 14 is kept running unless includeSlot14 is set.
    */
   public static void resetAll(boolean includeSlot14) {
      // The null check sits inside the loop, so a missing match leaves every slot untouched and
      // the method returns before any repaint.
      for(int slot = 0; slot <= 17; ++slot) {
         if(DuelScreen.match != null && (slot != 14 || includeSlot14)) {
            // Slot 8 still recolours the bars here, because that step ignores the refresh flag.
            // With includeSlot14 false, 17 of the 18 slots per side end.
            DuelScreen.match.sideA.effects[slot].deactivate(false);
            DuelScreen.match.sideB.effects[slot].deactivate(false);
         }
      }

      if(DuelScreen.match == null) {
         return;
      }
      showLatestEffect(DuelScreen.match.sideA.getTactic(), false);
      showLatestEffect(DuelScreen.match.sideB.getTactic(), false);
   }
}
