/*
 * Models one fighter of a Lineup as an animated Projectile. It carries both a persistent profile
 * (level, xp, skills, equipment, looks) and per-match state (stamina, hits). A move starts with
 * playEffect, which places the actor away from the action point and tweens it back. playAction
 * then resolves the outcome, reports it to PlayerTactic and ends with fadeTo. Stamina changes go
 * through receiveHit and restore, which both ignore a depleted ninja. The code shares static state
 * with DuelScreen.match and Game.tweens throughout. refreshStats or randomize set the looks, addXp
 * levels the fighter up and reset wipes the profile.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.Batch;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.google.gson.Gson;
import com.obraren.xengine.graph.XScreen;

/**
 * Fighter of a Lineup. The NinjaAvatar sprite follows this actor's alpha and scale, and receiveHit
 * and restore keep stamina between 0 and getMaxStamina.
 */
public abstract class NinjaActor extends Projectile {
   public boolean isDroid = false;
   public boolean isCpu = false;
   public boolean created = false;
   /**
    * Five slots by index. setupEquipment always fills 2, 0 and 3, and fills 1 and 4 by count.
    * reset nulls them all. Slot 0 tints the hit marker and slot 2 tints the body.
    */
   public Equipment[] equipment = new Equipment[5];
   public int level = 1;
   public int xp = 0;
   public int unallocatedPoints = 0;
   /**
    * Four entries, cleared by reset together with the values of skills 0 to 3.
    */
   public int[] upgrades = new int[4];
   public Skill powerSkill;
   public Skill staminaSkill;
   public Skill accuracySkill;
   public Skill magicSkill;
   /**
    * Indexed 0 to 3 by reset and isMastered.
    */
   public Skill[] skills;
   public boolean glasses;
   public int hairBack;
   public int hairFront;
   public int hairColor;
   public int skinColor;
   public int eyeColor;
   /**
    * targetX and targetY hold the per-type offset that playEffect moves the actor back from the
    * action point. startX and startY hold the pose that applyFrame left. deltaX and deltaY keep
    * the sprite's offset from that pose, so both move together.
    */
   private float targetX;
   private float targetY;
   private float startX;
   private float startY;
   private float deltaX;
   private float deltaY;
   public String name;
   public int hits;
   /**
    * Zero or less means depleted. receiveHit and restore then leave it alone, while setStamina and
    * refillStamina still write it.
    */
   private float stamina;
   public VoiceAnnouncer voice;
   public Lineup lineup;
   public NinjaAvatar sprite;
   /**
    * Transient, so Java serialization and Gson's default settings skip it. showHitMarker needs it
    * to be set before a clean hit.
    */
   public transient TextureSprite hitMarker;

   /**
    * sprite must exist before the setAlpha and setScale calls, because both overrides forward to
    * it. Stamina starts at 0, so a new actor counts as depleted until refillStamina or setStamina.
    */
   public NinjaActor(Lineup lineup, boolean isCpu, boolean isDroid) {
      // Starts at 108 by 108 and fully hidden until playEffect or fadeTo shows it.
      super(null, 0, 0, 108, 108);
      this.hits = 0;
      this.stamina = 0.0F;
      this.lineup = lineup;
      this.sprite = new NinjaAvatar(this);
      this.isCpu = isCpu;
      this.isDroid = isDroid;
      this.setAlpha(0.0F);
      this.setScale(0.0F);
   }

   /**
    * A lob does 1 plus half the opponent side's max stamina, e.g. 4 gives 3. Otherwise it is the
    * power value times 5.
    */
   public final float getStrikeDamage(Match match, boolean lobbed) {
      float score;
      if (lobbed) {
         // Reads the opponent lineup's active side, not this actor's own stats.
         score = ((float)this.lineup.getOpponent().getActiveSide().getMaxStamina(match) * 5.0F / 10.0F);
         return 1.0F + score;
      } else {
         // For example, a power value of 3 gives 15.
         score = (float)this.powerSkill.computeValue(match) * 5.0F;
         return score;
      }
   }

   @Override
   public final String getName() {
      return this.name;
   }

   public abstract boolean isMale();

   public abstract boolean isFemale();

   public final String randomName() {
      // Picks any index 0..length-1 from the male or female name list of the country at
      // lineup.flagId.
      return this.isMale()?CountryNames.countries[this.lineup.flagId].maleNames[RandomUtil.nextIntRange(0, CountryNames.countries[this.lineup.flagId].maleNames.length - 1)]:CountryNames.countries[this.lineup.flagId].femaleNames[RandomUtil.nextIntRange(0, CountryNames.countries[this.lineup.flagId].femaleNames.length - 1)];
   }

   public final String blockId() {
      return "block_" + this.lineup.getTactic().getName() + "_" + this.sprite.genderLetter();
   }

   /**
    * Locked while lineup effect 11 is inactive. receiveHit reads the attacker's effect 11 to pass
    * blockable hits on.
    */
   public final boolean isLocked() {
      return !this.lineup.effects[11].isActive();
   }

   /**
    * A negative duration only hides the actor. Any other duration shows it over that many seconds,
    * puts it at the action point minus a per-type offset, and tweens it and the sprite back to the
    * pose applyFrame set. It can also move the camera and run the charge bar.
    */
   public final void playEffect(int actionType, float posX, float posY, float duration, boolean followCamera, boolean showMeter) {
      if (duration < 0.0F) {
         this.setAlpha(0.0F);
         this.setScale(0.0F);
      } else {
         // Keeps posX on the lineup's own half with 512 as the divide. For example, a left side at
         // 700 becomes 512 and a right side at 300 becomes 512.
         if (this.lineup.getTactic().isLeftSide() && posX >= 512.0F) {
            posX = 512.0F;
         }

         if (this.lineup.getTactic().isRightSide() && posX <= 512.0F) {
            posX = 512.0F;
         }

         this.sprite.showNormalExpression();
         // Any type but 1 deactivates the sprite view unless effect 0 is active.
         if (actionType != 1 && !this.lineup.effects[0].isActive()) {
            this.sprite.glow.visible = false;
         }

         // Type 6 is played as type 7 from here on, including the offsets, applyFrame and the
         // state report.
         if (actionType == 6) {
            actionType = 7;
         }

         // Hides the actor and kills running tweens on the actor and the sprite before new ones
         // start. Older fades or moves would otherwise keep writing the same properties.
         this.setAlpha(0.0F);
         this.setScale(0.0F);
         Game.tweens.killTarget(this);
         Game.tweens.killTarget(this.sprite);
         ((Tween)Tween.to(this, 1003, duration * 1000.0F).target(1.0F).start(Game.tweens)).start(Game.tweens);
         ((Tween)Tween.to(this, 1005, duration * 1000.0F).target(1.0F).ease(Back.IN).start(Game.tweens)).start(Game.tweens);
         float offsetX;
         // Types 1 to 4 offset from the court middle and types 5 to 7 offset from posX, scaled by
         // getOpposite. For example, type 2 with getOpposite 1 gives 512 + 256 = 768.
         switch(actionType) {
         case 1:
            offsetX = 512.0F + 27.0F * this.lineup.getTactic().getOpposite();
            break;
         case 2:
         case 3:
         case 4:
            offsetX = 512.0F + 256.0F * this.lineup.getTactic().getOpposite();
            break;
         case 5:
            offsetX = this.lineup.getTactic().getOpposite() * 54 + posX;
            break;
         case 6:
         case 7:
            offsetX = this.lineup.getTactic().getOpposite() * 108 + posX;
            break;
         default:
            offsetX = 0.0F;
         }

         this.targetX = offsetX;
         float offsetY;
         // Type 1 keeps at least 108, so posY 150 gives max(42, 108) = 108. Other types use zero
         // offsets on both axes, so the move starts at the action point itself.
         switch(actionType) {
         case 1:
            offsetY = MathUtil.max(posY - 108.0F, 108.0F);
            break;
         case 2:
         case 3:
         case 4:
            offsetY = 120.0F;
            break;
         case 5:
            offsetY = 146.0F;
            break;
         case 6:
            offsetY = posY - 54.0F;
            break;
         case 7:
            offsetY = 54.0F + posY;
            break;
         default:
            offsetY = 0.0F;
         }

         this.targetY = offsetY;
         // The last argument is true only when the remote hero's owner is this lineup.
         AttackFrames.applyFrame(this, posX, posY, actionType, true, false, Hero.remote != null && Hero.remote.owner == this.lineup);
         // Must be read after applyFrame, because the pose it leaves is where both tweens end.
         this.startX = this.getX();
         this.startY = this.getY();
         this.deltaX = this.sprite.getX() - this.startX;
         this.deltaY = this.sprite.getY() - this.startY;
         // Jumps to the start of the move, for example posX 600 minus targetX 512 gives 88.
         this.setX(posX - this.targetX);
         this.setY(posY - this.targetY);
         this.sprite.setX(this.getX() + this.deltaX);
         this.sprite.setY(this.getY() + this.deltaY);
         // Both tweens share duration and ease, so the sprite keeps its delta offset all the way.
         Tween.to(this, 1006, duration * 1000.0F).target(this.startX, this.startY).ease(Quad.OUT).start(Game.tweens);
         Tween.to(this.sprite, 1006, duration * 1000.0F).target(this.startX + this.deltaX, this.startY + this.deltaY).ease(Quad.OUT).start(Game.tweens);
         // Reports with the flag false and the duration, where playAction reports true and 0. Type
         // 1 is not reported here.
         if (this.lineup.playable && actionType != 1) {
            PlayerTactic.reportState(this, actionType, posX, posY, false, duration);
         }

         if (followCamera) {
            DuelScreen.moveCamera(posX, posY, duration, false);
         }

         // Runs only when DuelScreen.chargeBar exists and chargeColor returns a colour. After
         // setWidth(0), a 1008 tween goes to 200 over the duration, then the bar and the frame
         // both tween to 0 over 750 ms.
         if (showMeter && DuelScreen.chargeBar != null) {
            GameColor chargeColor = ChargeBar.chargeColor(this);
            if (chargeColor != null) {
               DuelScreen.chargeBar.setTint(chargeColor);
               DuelScreen.chargeBar.toFront();
               ChargeBar.chargeColor(this);
               DuelScreen.chargeFrame.toFront();
               DuelScreen.chargeBar.setWidth(0.0F);
               DuelScreen.chargeBar.setAlpha(0.8F);
               DuelScreen.chargeFrame.setAlpha(0.8F);
               Timeline.createSequence().push(Tween.to(DuelScreen.chargeBar, 1008, duration * 1000.0F).ease(Quad.IN).target(200.0F)).beginParallel()
                     .push(Tween.to(DuelScreen.chargeBar, 1003, 750.0F).target(0.0F)).push(Tween.to(DuelScreen.chargeFrame, 1003, 750.0F).target(0.0F)).end().start(Game.tweens);
            }
         }
      }

   }

   /**
    * Plays the outcome of an action. Failed types 2 to 4 may be recast as 8 or 9 before effects,
    * sound and momentum gain are decided.
    */
   public final void playAction(int action, GameBall ball, float posX, float posY, boolean success, boolean gainMomentum, boolean forceEffect) {
      if (this.lineup.getTactic().isLeftSide() && posX >= 512.0F) {
         posX = 512.0F;
      }

      if (this.lineup.getTactic().isRightSide() && posX <= 512.0F) {
         posX = 512.0F;
      }

      if (action != 1 && !this.lineup.effects[0].isActive()) {
         this.sprite.glow.visible = false;
      }

      // Records the ball's height where it crosses x = 512. With no horizontal velocity it is
      // skipped and the previous value stays.
      if (ball.velocity.x != 0.0F) {
         NetPanel.crossingHeight = ball.yAt(ball.timeForX(512.0F));
      }

      // Types 1 and 7 animate on success alone. Types 2 to 4 also need a ball that is neither
      // lobbed nor bounced.
      if (action == 1 && success) {
         this.sprite.showIntenseExpression();
      } else if (action == 2 && !ball.lobbed && !ball.bounced && success) {
         this.sprite.showIntenseExpression();
      } else if (action == 3 && !ball.lobbed && !ball.bounced && success) {
         this.sprite.showIntenseExpression();
      } else if (action == 4 && !ball.lobbed && !ball.bounced && success) {
         this.sprite.showIntenseExpression();
      } else if (action == 7 && success) {
         this.sprite.showIntenseExpression();
      }

      // Each case reports to PlayerTactic only for a playable lineup.
      switch(action) {
      case 0:
         if (this.lineup.playable) {
            PlayerTactic.reportState(this, action, posX, posY, true, 0.0F);
         }
         break;
      case 1:
         if (success) {
            this.showHitMarker(ball);
            // Only a successful type 1 sets secondSide, while types 2 to 4 set it whether or not
            // they succeed.
            this.lineup.secondSide = this;
         }
         break;
      case 2:
      case 3:
      case 4:
         this.lineup.secondSide = this;
         // A frozen ball also points the opponent lineup's secondSide at its getOppositeActive. It
         // then clears the flag, so this happens once per freeze.
         if (GameBall.frozen) {
            this.lineup.getOpponent().secondSide = this.lineup.getOpponent().getOppositeActive();
            GameBall.frozen = false;
         }

         if (success) {
            this.showHitMarker(ball);
            if (this.lineup.playable) {
               PlayerTactic.reportState(this, action, posX, posY, true, 0.0F);
            }

            // A successful hit that finds this ninja depleted still shows the crushed face.
            if (this.isDepleted()) {
               this.sprite.showCrushedExpression();
            }
         } else if (this.lineup.phase < 4) {
            this.sprite.showCrushedExpression();
            if (this.lineup.phase == 0 || this.lineup.phase == 2 || this.lineup.phase == 3) {
               action = 8;
            }

            if (this.lineup.playable) {
               PlayerTactic.reportState(this, action, posX, posY, true, 0.0F);
            }
         } else {
            action = 9;
            if (this.lineup.playable) {
               PlayerTactic.reportState(this, 9, posX, posY, true, 0.0F);
            }
         }
         break;
      case 5:
         if (this.lineup.playable) {
            PlayerTactic.reportState(this, action, posX, posY, true, 0.0F);
         }
         break;
      case 6:
         if (this.lineup.playable) {
            PlayerTactic.reportState(this, action, posX, posY, true, 0.0F);
         }

         // The lob mark appears only for a non-playable lineup. It is offset from the ball centre
         // by getFacing times 40 in x and by 40 in y, and lasts 1000.
         if (!this.lineup.playable) {
            new AnimatedActor(GameAssets.getTexture("game/lobmark"), GameColor.WHITE, (int)(ball.center.x + this.lineup.getTactic().getFacing() * 40), (int)(ball.center.y + 40.0F), 40, 40, 1000.0F, XScreen.currentScreen.stageLayer, false, true, false);
         }
         break;
      case 7:
         this.showHitMarker(ball);
         // Announces 2 for a frozen ball and 1 otherwise. Type 7 shows the marker whatever success
         // is.
         this.voice.announce(GameBall.frozen?2:1, false);
         if (this.lineup.playable) {
            PlayerTactic.reportState(this, action, posX, posY, true, 0.0F);
         }
      }

      // Type 9 gets no effect, sound or fade here, and no momentum gain below.
      if (action != 9) {
         // The effect is forced for types 8, 0 and 6 regardless of forceEffect.
         AttackFrames.applyFrame(this, posX, posY, action, forceEffect || action == 8 || action == 0 || action == 6, true, Hero.remote != null && Hero.remote.owner == this.lineup);
         GameBall.playBounceSound(action);
         // Fades out more slowly, 1.75 s against 1.05 s, when both ninjas are depleted.
         this.fadeTo(this.lineup.isBothDepleted()?1.75F:1.05F, true);
      }

      // The camera resets after everything except a failed type 1.
      if (action != 1 || success) {
         DuelScreen.resetCamera();
      }

      if (gainMomentum && action != 9) {
         // Rolled with 0.2 times capacity and capacity, e.g. capacity 10 passes 2 and 10. hits counts
         // only these gains.
         this.lineup.increaseMomentum(this.magicSkill.inverseScale(DuelScreen.match, this.getMomentumCapacity(DuelScreen.match) * 0.2F, this.getMomentumCapacity(DuelScreen.match)));
         ++this.hits;
      }

      // Both sides of the match lose specialCast after every action.
      DuelScreen.match.sideA.specialCast = false;
      DuelScreen.match.sideB.specialCast = false;
      // Icons are left as they are once isBothDepleted holds. receiveHit still refreshes them when
      // a hit empties a ninja.
      if (!this.lineup.isBothDepleted()) {
         DuelScreen.refreshSkillIcons(false);
      }

   }

   /**
    * Fades the actor out. With resetFirst and a positive duration it first snaps to full scale and
    * alpha. A duration of 0 hides it at once. Otherwise the 1005 tween takes 67% of the time and
    * the 1003 tween the other 33%, for example 1.05 s gives about 703 ms then 347 ms. Killing
    * tweens first also stops any playEffect move.
    */
   public final void fadeTo(float duration, boolean resetFirst) {
      if (resetFirst && duration > 0.0F) {
         this.setScale(1.0F);
         this.setAlpha(1.0F);
      }

      Game.tweens.killTarget(this);
      Game.tweens.killTarget(this.sprite);
      if (duration == 0.0F) {
         this.setScale(0.0F);
         this.setAlpha(0.0F);
      } else {
         Timeline.createSequence().push(Tween.to(this, 1005, duration * 1000.0F * 0.67F).target(0.0F).ease(Quad.IN))
               .push(Tween.to(this, 1003, duration * 1000.0F * 0.33F).target(0.0F)).start(Game.tweens);
      }

   }

   @Override
   public final void setAlpha(float alpha) {
      super.setAlpha(alpha);
      this.sprite.setAlpha(alpha);
   }

   @Override
   public final void setScale(float scale) {
      super.setScale(scale);
      this.sprite.setScale(scale);
   }

   private void showHitMarker(GameBall ball) {
      // A marker appears only for a ball that is neither lobbed nor bounced. Its tint comes
      // from equipment slot 0, or white when that slot is empty.
      if (!ball.lobbed && !ball.bounced) {
         // Adds the marker to the current screen, offset 46 from the ball centre on both axes. It
         // then tweens to 0.65 over 50 ms and back to 0 over 300 ms.
         XScreen.currentScreen.addActor(this.hitMarker);
         this.hitMarker.setTint(this.equipment[0] == null?GameColor.WHITE:this.equipment[0].getColor());
         this.hitMarker.setX(ball.center.x - 46.0F);
         this.hitMarker.setY(ball.center.y - 46.0F);
         this.hitMarker.setAlpha(0.0F);
         Timeline.createSequence().push(Tween.to(this.hitMarker, 1003, 50.0F).target(0.65F))
               .push(Tween.to(this.hitMarker, 1003, 300.0F).ease(Quad.IN).target(0.0F)).start(Game.tweens);
      }

   }

   @Override
   public final void draw(Batch batch, float delta) {
      // Copying alpha and scale every frame overrides any direct change made to the sprite. The
      // sprite is drawn before the actor body, and neither is drawn at alpha 0.
      this.sprite.setAlpha(this.alpha);
      this.sprite.setScale(this.scale);
      if (this.alpha > 0.0F) {
         this.sprite.draw(batch, delta);
         super.draw(batch, delta);
      }

   }

   public final int getMaxPayout() {
      // Twenty coins per level, capped at the current coin balance. For example, level 7 with 100
      // coins gives 100, and 0 coins gives 0.
      return MathUtil.clamp(this.level * 20, 0, UserSession.getCoins());
   }

   /**
    * Returns the profile to an uncreated state. It credits getMaxPayout coins and clears name,
    * skill values, upgrades and equipment. level is kept.
    */
   public final void reset() {
      this.xp = 0;
      UserSession.addCoins(this.getMaxPayout());
      ((MainMenuScreen)XScreen.currentScreen).showCoinsAnimation(GameColor.GRAY, true, false);
      this.name = "";
      this.created = false;

      int i;
      for(i = 0; i <= 3; ++i) {
         this.skills[i].values = 0;
         this.upgrades[i] = 0;
      }

      // unallocatedPoints restarts at the current level.
      this.unallocatedPoints = this.level;

      for(i = 0; i <= 4; ++i) {
         this.equipment[i] = null;
      }

      ZoneManager.refreshZones(true, false, 3, false, true);
      Game.progress.setAutoSave(true);
   }

   /**
    * Sets default looks without randomness. Unlike randomize, it tolerates a missing country table
    * or entry, and only a droid gets a name.
    */
   public final void refreshStats() {
      if (this.isDroid) {
         this.name = Localizer.get("ninja_droid");
      } else {
         this.name = "";
      }

      // Falls back to skin colour 3 when the country table or its entry is missing.
      if (CountryNames.countries != null && CountryNames.countries[this.lineup.flagId] != null) {
         this.skinColor = CountryNames.countries[this.lineup.flagId].group;
      } else {
         this.skinColor = 3;
      }

      this.glasses = false;
      // Females get hair back 9 and hair front 6; males get 3 and 9.
      this.hairBack = this.isFemale()?9:3;
      this.hairFront = this.isFemale()?6:9;
      // Jitter is off, so both colours follow skinColor alone.
      this.hairColor = rollHairColor(this.skinColor, false);
      this.eyeColor = rollEyeColor(this.skinColor, false);
      this.voice.variant = this.isFemale()?2:1;
   }

   public final int getLevel() {
      return this.level;
   }

   public final void setLevel(int level) {
      this.level = level;
   }

   public final void updateSprite() {
      // A droid tints the body and every avatar layer with CpuTactic.tint. Others tint only the
      // body, from equipment slot 2 or white when that slot is empty, and their avatar layers keep
      // their current tint.
      GameColor tint = this.isDroid?CpuTactic.tint:(this.equipment[2] != null?this.equipment[2].getColor():GameColor.WHITE);
      this.setTint(tint);
      if (this.isDroid) {
         NinjaAvatar avatar = this.sprite;
         GameColor ninjaTint = CpuTactic.tint;
         avatar.skin.setTint(ninjaTint);
         avatar.cover.setTint(ninjaTint);
         avatar.hairFront.setTint(ninjaTint);
         avatar.hairBack.setTint(ninjaTint);
         avatar.bandana.setTint(ninjaTint);
      }

   }

   /**
    * Slots 1 and 4 are generated only at count 3 and 2 or more, and otherwise keep their old
    * contents.
    */
   public final void setupEquipment(int count) {
      this.equipment[2] = (new Equipment(2)).generate(this);
      if (count >= 3) {
         this.equipment[1] = (new Equipment(1)).generate(this);
      }

      if (count >= 2) {
         this.equipment[4] = (new Equipment(4)).generate(this);
      }

      this.equipment[0] = (new Equipment(0)).generate(this);
      // Slot 3 reuses the lineup's other ninja's slot-3 item, the same object, when it has one.
      if (this.getOpponent().equipment[3] != null) {
         this.equipment[3] = this.getOpponent().equipment[3];
      } else {
         this.equipment[3] = (new Equipment(3)).generate(this);
      }

   }

   /**
    * Requires a country entry at lineup.flagId. Skin colour, hair colour and eye colour are rolled with jitter.
    */
   public final void randomize() {
      this.skinColor = CountryNames.countries[this.lineup.flagId].group;
      this.hairColor = rollHairColor(this.skinColor, true);
      this.eyeColor = rollEyeColor(this.skinColor, true);
      // Glasses have a 10% chance.
      this.glasses = RandomUtil.chance(0.1F);
      // Males draw hair back from 1 to 4, hair front from 1 to 10 and voice from 1 to 2. Females
      // draw from 1 to 56, 1 to 15 and 1 to 4.
      if (this.isMale()) {
         this.hairBack = RandomUtil.nextIntRange(1, 4);
         this.hairFront = RandomUtil.nextIntRange(1, 10);
         this.voice.variant = RandomUtil.nextIntRange(1, 2);
         this.name = CountryNames.countries[this.lineup.flagId].maleNames[RandomUtil.nextIntRange(0, CountryNames.countries[this.lineup.flagId].maleNames.length - 1)];
      } else {
         this.hairBack = RandomUtil.nextIntRange(1, 56);
         this.hairFront = RandomUtil.nextIntRange(1, 15);
         this.voice.variant = RandomUtil.nextIntRange(1, 4);
         this.name = CountryNames.countries[this.lineup.flagId].femaleNames[RandomUtil.nextIntRange(0, CountryNames.countries[this.lineup.flagId].femaleNames.length - 1)];
      }

   }

   /**
    * Result lies in 1..palette length - 1. E.g. skin colour 3 without jitter and a palette length of 10
    * gives 0.5 * 8 + 1 = 5.
    */
   private static int rollHairColor(int skinColor, boolean jitter) {
      float offset = 0.0F;
      if (jitter) {
         offset = RandomUtil.nextFloatRange(-0.4F, 0.4F);
      }

      // Clamping to 0..1 before scaling keeps the result in range. A skin colour above 6, or
      // jitter past either edge, lands on 1 or on palette length - 1.
      float ratio = MathUtil.clamp((float)skinColor / 6.0F + offset, 0.0F, 1.0F);
      return Math.round(ratio * (float)(FemaleNinja.hairPalette.length - 2) + 1.0F);
   }

   /**
    * Like rollHairColor but in 1..7; skin colour 3 without jitter gives 4.
    */
   private static int rollEyeColor(int skinColor, boolean jitter) {
      float offset = 0.0F;
      if (jitter) {
         offset = RandomUtil.nextFloatRange(-0.4F, 0.4F);
      }

      float ratio = MathUtil.clamp((float)skinColor / 6.0F + offset, 0.0F, 1.0F);
      return Math.round(ratio * 6.0F + 1.0F);
   }

   /**
    * @return true if the grant advanced at least one level
    */
   public final boolean addXp(int amount) {
      // The grant is ignored, and false returned, while not created. Each 1000 xp is one level,
      // e.g. 800 + 2500 gives three levels with 300 xp left.
      boolean leveled = false;
      if (this.created) {
         this.xp += amount;

         // The level is capped at 90, and reaching it discards leftover xp. For example, level 89
         // with 2500 xp ends at 90 with 0 xp and one more point.
         while(this.xp >= 1000 && this.level < 90) {
            this.xp -= 1000;
            leveled = true;
            ++this.level;
            ++this.unallocatedPoints;
         }

         if (this.level >= 90) {
            this.level = 90;
            this.xp = 0;
         }
      }

      return leveled;
   }

   public final float getMaxStamina(Match match) {
      // Rounds ten times the stamina skill value, so a value of 3 gives 30.
      return Math.round(this.staminaSkill.computeValue(match) * 10.0F);
   }

   public final NinjaActor getOpponent() {
      // Returns the lineup's other ninja: female when this is the male, and male in every other
      // case.
      return this.lineup.male == this?this.lineup.female:this.lineup.male;
   }

   /**
    * Does nothing to a depleted ninja. Indirect hits first pass the lineup's effects: 16 subtracts
    * its remaining amount, 8 absorbs blockable hits, 3 sends part back to the attacker, and the
    * attacker's effect 11 passes blockable hits to this lineup's other ninja. Those follow-up hits
    * are sent as direct, so they skip this block and cannot chain.
    */
   public final void receiveHit(float amount, boolean boosted, boolean direct, NinjaActor attacker, boolean blockable, boolean showNumber) {
      GameColor color = boosted?FloatingMessage.colorTertiary:FloatingMessage.colorSecondary;
      if (!this.isDepleted()) {
         if (!direct) {
            // Indirect hits are reduced first by effect 16, then by the effect 8 cap.
            amount -= this.lineup.effects[16].getRemaining();
            if (blockable && this.lineup.effects[8].isActive()) {
               DuelScreen.shield.activate(0, DuelScreen.ball);
               // Beyond the shield's strength, only that strength is taken off. Otherwise the whole hit is absorbed
               // and the shield loses that much strength.
               if (amount > this.lineup.effects[8].getRemaining()) {
                  // For example, a hit of 12 against 5 remaining leaves 7 and deactivates effect
                  // 8. A hit of 4 against 5 reduces effect 8 by 4 and zeroes the hit.
                  amount -= this.lineup.effects[8].getRemaining();
                  this.lineup.effects[8].deactivate(true);
               } else {
                  this.lineup.effects[8].reduce(amount);
                  amount = 0.0F;
               }
            }

            if (this.lineup.effects[3].isActive()) {
               // The returned amount is rolled between half and all of what is left after the
               // shield, and uses up one tick of effect 3.
               attacker.receiveHit(this.magicSkill.inverseScale(DuelScreen.match, 0.5F * amount, amount), true, true, this, false, true);
               this.lineup.effects[3].decrementTicks();
            }

            if (blockable && attacker.lineup.effects[11].isActive()) {
               // The passed hit is rolled between this hit's amount and the other ninja's max
               // stamina.
               this.getOpponent().receiveHit(this.magicSkill.inverseScale(DuelScreen.match, amount, this.getOpponent().getMaxStamina(DuelScreen.match)), true, true, attacker, false, true);
            }
         }

         // A negative amount, for example when effect 16 exceeds the hit, counts as 0, so a hit
         // never heals.
         amount = MathUtil.max(amount, 0.0F);
         // Stored stamina stays within 0..getMaxStamina.
         this.stamina = MathUtil.clamp(this.stamina - amount, 0.0F, this.getMaxStamina(DuelScreen.match));
         DuelScreen.animateStaminaBar(this, true);
         if (this.isDepleted()) {
            // Refreshes skill icons when this hit empties the ninja.
            DuelScreen.refreshSkillIcons(false);
         }

         if (showNumber) {
            // Shows the amount left after all reductions, in the tertiary colour when boosted.
            FloatingMessage.showMessage(String.valueOf(Math.round(amount)), color, 4, this.lineup.getTactic(), this);
         }
      }

   }

   /**
    * A depleted ninja cannot be healed here, only by refillStamina or setStamina. A negative
    * amount lowers stamina down to 0, and the number shows only for positive amounts.
    */
   public final void restore(float amount, boolean showNumber) {
      if (!this.isDepleted()) {
         this.stamina = MathUtil.clamp(this.stamina + amount, 0.0F, this.getMaxStamina(DuelScreen.match));
         DuelScreen.animateStaminaBar(this, true);
         if (showNumber && amount > 0.0F) {
            FloatingMessage.showMessage("+" + Math.round(amount), FloatingMessage.colorPrimary, 4, this.lineup.getTactic(), this);
         }
      }

   }

   public final boolean allPointsAllocated() {
      return this.unallocatedPoints <= 0;
   }

   public final void refillStamina() {
      this.stamina = this.getMaxStamina(DuelScreen.match);
   }

   /**
    * Writes the value without clamping, unlike receiveHit and restore.
    */
   public final void setStamina(float stamina) {
      this.stamina = stamina;
   }

   public final float getStamina() {
      return this.stamina;
   }

   public final float getStaminaRatio(Match match) {
      // With getMaxStamina 0, the float division gives NaN or infinity, not an exception.
      return this.stamina / this.getMaxStamina(match);
   }

   public final boolean isDepleted() {
      return this.stamina <= 0.0F;
   }

   public final void load(String jsonData) {
      Gson gson = new Gson();
      // Gson builds a NinjaSnapshot and applyTo copies its fields onto this actor.
      NinjaSnapshot data = gson.fromJson(jsonData, NinjaSnapshot.class);
      data.applyTo(this);
   }

   public final boolean isMastered(int skill) {
      // Mastered at 30 values or more, with skill indexes 0 to 3 as in reset.
      return this.skills[skill].values >= 30;
   }

   /**
    * The chance that this ninja's first touch of the ball succeeds: its defence against the
    * round's average, at most certain.
    */
   public final float getBlockChance() {
      // The accuracy skill is passed to inverseScale with 0.9 and 1.0 as bounds.
      return this.accuracySkill.inverseScale(DuelScreen.match, 0.9F, 1.0F);
   }

   public final float getMomentumCapacity(Match match) {
      // For example, a magic value of 2 gives 10, which makes playAction's momentum roll span 2 to
      // 10.
      return 5.0F * this.magicSkill.computeValue(match);
   }
}
