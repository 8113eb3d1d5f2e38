package unnamed;

import com.obraren.xengine.graph.XVector;

/**
 * Base for the tactics. The three static tactics (player, CPU, remote) are shared, and getOpponent()
 * picks the one that plays against this one.
 */
public abstract class Hero {
   public static CpuTactic cpu;
   public static PlayerTactic player;
   public static DuelistTactic remote;
   public float shotDelay = 0.0F;
   public float reduction = 0.0F;
   public boolean committed = false;
   public XVector swipe = new XVector();
   public int reputation = 0;
   private float timeToStrikeLine = 0.0F;
   public Lineup owner;

   public Hero(Lineup owner) {
      this.owner = owner;
   }

   public final void addReputation(int amount) {
      this.reputation += amount;
   }

   public final void tossServe(NinjaActor ninja, GameBall ball) {
      // The field is 1024 wide with its centre at 512. For sideA's tactic, getSideX() is 0 and getFacing()
      // +1, so the ball starts at x 40 and moves to 160.
      ball.setPositionXY(this.getSideX() + (float)this.getFacing() * 40.0F, 207.0F);
      ball.aimAt(this.getSideX() + 160.0F * (float)this.getFacing(), 207.0F, 1.8F);
      ninja.playAction(0, ball, this.getSideX() + 40.0F * (float)this.getFacing(), 207.0F, true, false, true);
   }

   protected final void handleAction(GameBall ball) {
      if(!GameBall.frozen) {
         // An active slot 0 adds a fixed 1.0 and is consumed. Otherwise the added amount is scaled
         // between 0.2 and 0.4.
         if(this.owner.effects[0].isActive()) {
            RandomUtil.addCounter(this.owner.getOppositeActive().blockId(), 1.0F);
            // The arena tint is scheduled only for a positive delay.
            if(DuelScreen.ball.timeForX(512.0F + 27.0F * (float)this.getOpponent().getOpposite()) > 0.0F) {
               Game.schedule(DuelScreen.ball.timeForX(512.0F + 27.0F * (float)this.getOpponent().getOpposite()), true, new ArenaTintAction());
            }

            this.owner.effects[0].deactivate(true);
         } else {
            RandomUtil.addCounter(this.owner.getOppositeActive().blockId(), this.owner.getOppositeActive().staminaSkill.inverseScale(DuelScreen.match, 0.2F, 0.4F));
         }
      }

      // The pending delay is cleared whether or not the ball is active.
      this.reduction = 0.0F;
      if(ball.isActive()) {
         // time until the ball reaches the opponent's strike line
         this.timeToStrikeLine = Math.abs((512.0F + 27.0F * (float)this.getOpposite() - ball.center.x) / ball.velocity.x);
         // A line at 485 with the ball at x 200 moving 285 per second gives 1.0 s. A zero x
         // velocity yields Infinity or NaN. Target y is the ball's height plus 13, at least 227.
         scheduleStrike(this.owner.getOppositeActive(), 1, this.timeToStrikeLine, 512.0F + 27.0F * (float)this.getOpposite(), MathUtil.max(ball.yAt(this.timeToStrikeLine) + 13.0F, 227.0F));
      }

   }

   public static float computeSpriteX(Hero tactic, NinjaActor first, NinjaActor second) {
      return tactic.getSideX() + (float)tactic.getFacing() * 512.0F / 2.0F + (float)tactic.getFacing() * Skill.blend(0.0F, 229.0F, first.accuracySkill.computeValue(DuelScreen.match), second.accuracySkill.computeValue(DuelScreen.match));
   }

   public final void shoot(XVector swipe, NinjaActor ninja, GameBall ball, boolean serving) {
      // Lobs when the swipe points up, the ball is below 240, or the swipe points to the
      // opposite side. Smashes otherwise.
      if(swipe.y > 0.0F || ball.center.y < 240.0F || MathUtil.sameSign(swipe.x, this.getOpposite())) {
         this.lob(ninja, ball, serving);
      } else {
         this.smash(ninja, ball, serving);
      }

   }

   public abstract void lob(NinjaActor ninja, GameBall ball, boolean serving);

   public abstract String getName();

   public abstract void smash(NinjaActor ninja, GameBall ball, boolean serving);

   public final void clearExpired() {
      for(int slot = 0; slot <= 17; ++slot) {
         // Only specials with targetMode 0 are cleared.
         if(this.owner.effects[slot].isActive() && Special.specialsById[slot].targetMode == 0) {
            this.owner.effects[slot].deactivate(true);
         }
      }

   }

   public static float computeHeight(float x) {
      // Linear height: 227 at 27 from the centre, dropping 120 over 458 units. At x 27 or 997 it
      // gives 107.
      return 227.0F - 120.0F * (Math.abs(512.0F - x) - 27.0F) / 458.0F;
   }

   public abstract void serve(NinjaActor ninja, GameBall ball);

   public final void receive(NinjaActor ninja, GameBall ball, float reduction) {
      if(this.owner.playable) {
         DuelScreen.holo.fadeOut();
      }

      // Effects 2, 11 or 12 on the opposing tactic's owner boost the shot and switch the flash to the
      // tertiary colour.
      boolean boosted = this.getOpponent().owner.effects[2].isActive() || this.getOpponent().owner.effects[11].isActive() || this.getOpponent().owner.effects[12].isActive();
      GameColor flashColor;
      if(boosted) {
         flashColor = FloatingMessage.colorTertiary;
      } else {
         flashColor = FloatingMessage.colorSecondary;
      }

      boolean critical = reduction <= 0.0F;
      // A critical survives only when the side is locked and slot 16 is inactive. Otherwise reduction
      // is clamped to 0.
      if(critical && (!this.getOpponent().owner.getCurrentSide().isLocked() || ninja.lineup.effects[16].isActive())) {
         critical = false;
         reduction = 0.0F;
      }

      boolean flashShown;
      // Weak and bounced strikes cancel any critical. flashShown is passed negated to applyDamage.
      if(ball.lobbed) {
         FloatingMessage.showMessage(Localizer.get("flash_weak"), flashColor, 4, this, ninja);
         critical = false;
         flashShown = true;
      } else if(ball.bounced) {
         FloatingMessage.showMessage(Localizer.get("flash_bounced"), flashColor, 4, this, ninja);
         critical = false;
         flashShown = true;
      } else {
         flashShown = false;
      }

      // Slot 9 ends every slot except 6 without refreshing, then refreshes the icon once.
      if(this.getOpponent().owner.effects[9].isActive()) {
         HoloEffect.spawnHolos();

         for(int slot = 0; slot <= 17; ++slot) {
            if(slot != 6) {
               this.owner.effects[slot].deactivate(false);
            }
         }

         SpecialEffect.showLatestEffect(this, false);
      }

      if(critical) {
         FloatingMessage.showMessage(Localizer.get("flash_critical"), flashColor, 4, this, ninja);
         ninja.setStamina(0.0F);
         DuelScreen.animateStaminaBar(ninja, true);
         DuelScreen.animateRatioBar(this.owner, false);
      } else {
         // Damage scales by 1 - reduction: 0.6 at reduction 0.25 gives 0.45. Bounced hits halve it. Slot
         // 2 adds remaining * 0.8 (0.5 adds 0.4), and the total is at least 1.0.
         float damage = this.getOpponent().owner.getCurrentSide().getStrikeDamage(DuelScreen.match, ball.lobbed) * (1.0F - reduction);
         if(ball.bounced) {
            damage /= 2.0F;
         }

         float finalDamage = MathUtil.max(this.getOpponent().owner.effects[2].isActive()? damage + this.getOpponent().owner.effects[2].getRemaining() * 0.8F: damage, 1.0F);
         if(boosted) {
            finalDamage = Special.absorbWithShield(finalDamage, ninja, true);
         }

         // Damage is applied only in phase 1.
         if(this.owner.phase == 1) {
            ninja.receiveHit(finalDamage, boosted, false, this.owner.getOpponent().getCurrentSide(), true, !flashShown);
         }
      }

      if(!this.owner.isBothDepleted() && !ball.lobbed && !ball.bounced) {
         ninja.voice.announce(0, boosted);
      }

      if(!ninja.isDepleted() && this.getOpponent().owner.effects[12].isActive()) {
         GameBall.frostboltImpact.play(ball);
      }

      Special.cleanse(this.owner);
      if(ninja.isDroid && critical) {
         MathUtil.playSound("game/droid_crushed", 0.5F);
      }

      this.getOpponent().clearExpired();
      if(this.hasStamina()) {
         this.defend(ninja, ball);
      } else {
         this.miss(ninja, ball);
      }

   }

   public static void scheduleStrike(NinjaActor ninja, int slot, float delay, float x, float y) {
      // lead is 0.35 capped at delay. A delay of 1.0 fires at 0.65 with lead 0.35; a delay of 0.2
      // fires at once with lead 0.2.
      float lead = MathUtil.clamp(0.35F, 0.0F, delay);
      Game.schedule(delay - lead, true, new DelayedStrikeTask(ninja, slot, x, y, lead));
   }

   public abstract void miss(NinjaActor ninja, GameBall ball);

   public final boolean canUseSpecial() {
      return DuelScreen.readyToStart && DuelScreen.match.state == 2 && (DuelScreen.match.isSolo() || DuelScreen.match.activeSide == this.owner);
   }

   protected abstract void defend(NinjaActor ninja, GameBall ball);

   public abstract void raise(NinjaActor ninja, GameBall ball);

   private boolean hasStamina() {
      return !this.owner.male.isDepleted() || !this.owner.female.isDepleted();
   }

   public final int getFacing() {
      return DuelScreen.match.sideA == this.owner?1:-1;
   }

   public final int getOpposite() {
      return DuelScreen.match.sideA == this.owner?-1:1;
   }

   public final boolean isLeftSide() {
      return this.owner == DuelScreen.match.sideA;
   }

   public final boolean isRightSide() {
      return !this.isLeftSide();
   }

   public final float getSideX() {
      // 0 for sideA's tactic and 1024 for any other. getMirroredX returns the other
      // edge.
      return this == DuelScreen.match.sideA.getTactic()?0.0F:512.0F * 2.0F;
   }

   public final float getMirroredX() {
      return 512.0F * 2.0F - this.getSideX();
   }

   public final Hero getOpponent() {
      // In solo matches the CPU lineup plays the player and the player the CPU. In multiplayer the
      // local lineup plays the remote tactic, and the remote lineup the player.
      return DuelScreen.match.isSolo()?(this.owner.cpu?player:cpu):(this.owner.playable?remote:player);
   }
}
