/*
 * Defines the duel specials. init registers each special into a per-type table and an id table.
 * findTarget decides whether a lineup can cast a special now and on whom, and apply pays the
 * momentum cost, starts the effect and plays the visuals. castBestSpecial weighs the castable
 * specials in a lineup's six slots, picks one and schedules a SpecialCallback, which checks the
 * target again before applying. findTarget and apply share state through the lineup's specialCast,
 * usedOnce, lastChained and effects arrays, so init must run before any lookup.
 */
package unnamed;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;
import com.obraren.xengine.graph.XScreen;

public final class Special
{
  public boolean enemy;
  public String name;
  public String iconPath;
  public int id;
  public int typeIndex;
  public int targetMode;
  public int index;
  public int cost;
  /**
   * Nonzero means apply starts effects[id] on the target's lineup with the computed strength.
   */
  private int hasEffect;
  private float power;
  /**
   * Once applied, usedOnce[id] is set and findTarget refuses the special for that lineup.
   */
  private boolean persistent;
  /**
   * When set, apply stores the id in the caster lineup's lastChained, which Mirror Technique (id
   * 15) later copies.
   */
  private boolean chained;
  /**
   * Rows by typeIndex, columns by index: three rows of six, filled in init's registration order.
   */
  public static Special[][] specialsByType;
  public static Special[] specialsById;
  /**
   * Per-id cast count, raised at the top of apply.
   */
  public static int[] useCounts;
  private static int[] countByType;
  private static int unit = XScreen.getDesignHeight();
  
  static
  {
    // currentSlot is declared further down without an initializer, so this forward assignment is
    // the value it holds until castBestSpecial runs.
    currentSlot = -1;
  }
  
  private float computeAmount(Match match, NinjaActor ninja){
    // Ids 6 and 13 are free. Ids 9 and 0 are scaled against the match average and capped at twice
    // power × capacity. All others cost power × capacity.
    return ((id == 6) || (id == 13)) ? 0.0F : id == 9 ? 
    	ninja.magicSkill.scaleWithin(match, power * ninja.getMomentumCapacity(match), power * ninja.getMomentumCapacity(match) * 2.0F) : 
      id == 0 ? 
      	ninja.magicSkill.scaleWithin(match, power * ninja.getMomentumCapacity(match), power * ninja.getMomentumCapacity(match) * 2.0F) : power * ninja.getMomentumCapacity(match);
  }
  
  /**
   * Adds a special.
   *
   * @param enemy The enemy flag
   * @param id The special identifier
   * @param type The special type
   * @param name The name of the special
   */
  private static void register(boolean enemy, int id, int type, String name, float power, int targetMode, int effect, boolean chained, 
      int cost, boolean persistent, String icon)
  {
    // The column is read from countByType before the counter advances, so index matches the
    // special's column in specialsByType.
    Special special = new Special();
    special.enemy = enemy;
    special.id = id;
    special.typeIndex = type;
    special.name = name;
    special.power = power;
    special.iconPath = "specials/" + icon;
    special.index = countByType[type];
    special.targetMode = targetMode;
    special.hasEffect = effect;
    special.chained = chained;
    special.cost = cost;
    special.persistent = persistent;
    
    specialsByType[type][countByType[type]] = special;
    specialsById[id] = special;
    
    countByType[type] += 1;
  }
  
  public final String getDescription() {
    return Localizer.get("special_description_" + String.valueOf(id));
  }
  
  /**
   * The loop body runs once, or twice when Mirror Technique resolves to the copied special. The
   * copied special is never id 15 itself, because Mirror is not chained and so is never stored in
   * lastChained.
   */
  public final NinjaActor findTarget(Lineup lineup){
    // special is rebound by the mirror step, so every later check, cost and usedOnce lookup uses
    // the copied special.
    Special special = this;
    // This stays null outside state 3, once the lineup has cast a special, while the special's own effect
    // runs, or after a persistent special was used.
    NinjaActor result = null;
    // A mirrored special is resolved to the opponent's last chained special and checked again
    while ((DuelScreen.match.state == 3) && (!lineup.specialCast) && (!lineup.effects[special.id].isActive()) && ((!special.persistent) || (!lineup.usedOnce[special.id]))
        && ((special.id != 15) || (lineup.getOpponent().lastChained != -1))) {
      if (special.id == 15) {
		special = specialsById[lineup.getOpponent().lastChained];
		continue;
	}
      // Swap Position (13) is refused while the ball is frozen or in phase 1. For a playable
      // lineup, Drink Potions (6) also needs equipment slot 3 on either ninja and is refused in
      // practice.
      if (((special.id != 13) || (!GameBall.frozen)) && ((special.id != 13) || (lineup.phase != 1)) &&
          ((special.id != 6) || (!lineup.playable) || (lineup.male.equipment[3] != null) || (lineup.female.equipment[3] != null)) && 
          ((special.id != 6) || (!lineup.playable) || (!DuelScreen.match.isPractice()))) {
        switch (special.targetMode)
        {
        case 0: 
          // Mode 0: current side, in phases 0, 2 or 3 only, if that ninja is not depleted and
          // momentum covers its amount.
          if (((lineup.phase == 0) || (lineup.phase == 2) || (lineup.phase == 3)) && (!lineup.getCurrentSide().isDepleted()) && 
            (lineup.momentum >= special.computeAmount(DuelScreen.match, lineup.getCurrentSide()))) {
            result = lineup.getCurrentSide();
          }
          break;
        case 1: 
          // Mode 1: this lineup must be in phase 1 while the opponent is not.
          if ((lineup.phase == 1) && (lineup.getOpponent().phase != 1) && (!lineup.getActiveSide().isDepleted()) && 
            (lineup.momentum >= special.computeAmount(DuelScreen.match, lineup.getActiveSide()))) {
            result = lineup.getActiveSide();
          }
          break;
        case 2: 
          // Mode 2 works out the cost from the opposing active ninja's capacity and skill, and
          // compares it with this lineup's momentum.
          if ((!lineup.getOppositeActive().isDepleted()) && 
              (lineup.momentum >= special.computeAmount(DuelScreen.match, lineup.getOppositeActive())) && 
              ((lineup.phase == 0) || (lineup.phase == 2) || (lineup.phase == 3))) {
			result = lineup.getOppositeActive();
		}
          break;
        case 3: 
          // Mode 3 needs half of each ninja's amount; for example, amounts 10 and 6 need momentum
          // 8. Drink Potions skips the depletion check, while the others need both ninjas
          // standing.
          if (((special.id == 6) || ((!lineup.male.isDepleted()) && (!lineup.female.isDepleted()))) && 
              (lineup.momentum >= special.computeAmount(DuelScreen.match, lineup.male) / 2.0F + special.computeAmount(DuelScreen.match, lineup.female) / 2.0F)) {
            if ((lineup.phase == 0) || (lineup.phase == 2) || (lineup.phase == 3)) {
				result = lineup.getCurrentSide();
			} else if ((special.id == 6) && (lineup.phase == 1) && (lineup.getOpponent().phase > 1)) {
				result = lineup.getActiveSide();
			}
          }
          break;
        }
      }
      break;
    }
    return result;
  }
      
  /**
   * Applies the effect of the Special.
   *
   * @param caster The tactic that uses the special
   * @param target The target entity
   */
  public final void apply(Hero caster, NinjaActor target)
  {
    // Counted before the mirror branch, so a mirror cast raises this id's count and, through the
    // nested apply, the copied id's count.
    useCounts[id] += 1;
    float strength;
    if (id == 15) {
      // This applies what the opposing tactic's owner last chained, then clears that selection. The
      // cost, effects and network message below are skipped for the mirror itself.
      Special.specialsById[caster.getOpponent().owner.lastChained].apply(caster, target);
      caster.getOpponent().owner.lastChained = -1;
    } else {
      if (persistent) {
        // After this, findTarget refuses the same persistent special for this lineup.
        caster.owner.usedOnce[id] = true;
      }
      
      // Specials that are not chained leave the previous lastChained in place.
      if (Special.specialsById[id].chained) {
		caster.owner.lastChained = id;
	}
      
      // Mode 3 averages the capacities of the target and target.getOpponent(); the other modes use
      // the target's capacity alone.
      if (targetMode == 3) {
		strength = target.getMomentumCapacity(DuelScreen.match) / 2.0F + target.getOpponent().getMomentumCapacity(DuelScreen.match) / 2.0F;
	} else {
		strength = target.getMomentumCapacity(DuelScreen.match);
	}

      // An active slot 14 effect adds its remaining value to the strength and spends one tick.
      if (target.lineup.effects[14].isActive())
      {
        strength += target.lineup.effects[14].getRemaining();
        target.lineup.effects[14].decrementTicks();
      }
      // Once specialCast is set, findTarget returns null, so no further special fits until this is cleared
      // elsewhere.
      caster.owner.specialCast = true;
      // The charge matches findTarget's check and is taken from target.lineup's momentum.
      if (targetMode == 3) {
		target.lineup.decreaseMomentum(computeAmount(DuelScreen.match, target) / 2.0F + computeAmount(DuelScreen.match, target.getOpponent()) / 2.0F);
	} else {
		target.lineup.decreaseMomentum(computeAmount(DuelScreen.match, target));
	}
      // Mana Drain and Swap Position register with effect 0 and skip this step.
      if (hasEffect != 0) {
		target.lineup.effects[id].start(strength);
		SpecialEffect.showLatestEffect(caster, true);
	}
	if (caster.owner.playable) {
		if (id == 6) {
			MathUtil.playSound("game/effect_potions1", 1.0F);
		} else {
			MathUtil.playSound("shared/ui_option", 1.0F);
		}
	}
      int dir;
      switch (id)
      {
      case 0: 
        target.sprite.glow.setTint(GameColor.glow);
        Tween.to(target.sprite.glow, 1004, 1000.0F).target(1.0F, 1.0F, 1.0F).ease(Quad.INOUT).start(Game.tweens);
        target.sprite.glow.visible = true;
        break;
      case 3: 
        // dir is 1 when side A casts, which places the spirit at x = unit / 4. Otherwise x is
        // measured back from the design width, and dir == 0 is passed after the two false flags.
        if (caster.owner == DuelScreen.match.sideA) {
			dir = 1;
		} else {
			dir = 0;
		}
        new AnimatedActor(GameAssets.getTexture("game/spirit"), null, dir != 0 ? unit / 4 : XScreen.getDesignWidth() - unit / 4, unit / 2, unit, unit, 
          750.0F, XScreen.currentScreen.overlayLayer, false, false, dir == 0, 0.6F);
        MathUtil.playSound("game/effect_spirit", 1.0F);
        break;
      case 4: 
        Arena.drawTint(GameColor.shout);
        if (caster.owner == DuelScreen.match.sideA) {
			dir = 1;
		} else {
			dir = 0;
		}
        new AnimatedActor(GameAssets.getTexture("game/dragon"), null, dir != 0 ? unit / 2 : XScreen.getDesignWidth() - unit / 2, unit / 2, unit, 
          unit, 750.0F, XScreen.currentScreen.overlayLayer, false, false, dir == 0);
        // Battle Shout ends the caster's slot 16 effect, then restores each standing ninja by half
        // of the slot 4 halfRemaining; for example, 40 restores 20.
        caster.owner.effects[16].deactivate(true);
        if (!caster.owner.male.isDepleted()) {
          caster.owner.male.restore(caster.owner.effects[4].getHalfRemaining() / 5.0F / 4.0F * 10.0F, false);
        }
        if (!caster.owner.female.isDepleted()) {
          caster.owner.female.restore(caster.owner.effects[4].getHalfRemaining() / 5.0F / 4.0F * 10.0F, false);
        }
        MathUtil.playSound("game/effect_roar", 0.8F);
        DuelScreen.animateRatioBar(caster.owner, false);
        break;
      case 6: 
        // The second potion sound is scheduled 2 seconds later and checks equipment slot 3 again
        // at that time.
        Game.schedule(2.0F, true, new PotionSoundCallback(target));
        break;
      case 8: 
        DuelScreen.setStaminaBarColor(target, GameColor.shield);
        MathUtil.playSound("game/effect_manashield", 0.6F);
        break;
      case 7: 
      	// The drain grows with the opposing tactic's momentum ratio and is capped at twice the scaled
      	// base. It is split evenly when both ninjas stand, and each share passes through the shield
      	// first.
      	float drainFactor = caster.getOpponent().owner.getMomentumRatio() * 2.0F;
        // inverseScale turns amount × factor into a value relative to skill. For example, factor
        // 1, amount 10 and a skill equal to the average drain 10, capped at 20.
        float drained = target.magicSkill.inverseScale(DuelScreen.match, computeAmount(DuelScreen.match, target) * drainFactor, drainFactor * computeAmount(DuelScreen.match, target) * 2.0F);
        DuelScreen.refreshBarColors(caster.getOpponent().owner, GameColor.shield);
        if ((!caster.getOpponent().owner.male.isDepleted()) && (!caster.getOpponent().owner.female.isDepleted())) {
		caster.getOpponent().owner.decreaseMomentum(absorbWithShield(0.5F * drained, caster.getOpponent().owner.male, false));
		caster.getOpponent().owner.decreaseMomentum(absorbWithShield(drained * 0.5F, caster.getOpponent().owner.female, false));
	} else if (!caster.getOpponent().owner.male.isDepleted()) {
		caster.getOpponent().owner.decreaseMomentum(absorbWithShield(drained, caster.getOpponent().owner.male, false));
	} else if (!caster.getOpponent().owner.female.isDepleted()) {
		caster.getOpponent().owner.decreaseMomentum(absorbWithShield(drained, caster.getOpponent().owner.female, false));
	}
        Arena.drawTint(GameColor.drain);
        MathUtil.playSound("game/effect_manaburn", 0.8F);
        break;
      case 13: 
        target.lineup.swapped = true;
        MathUtil.playSound("game/effect_swap", 1.0F);
        DuelScreen.refreshSide(caster.isLeftSide() ? 0 : 1);
        DuelScreen.refreshTeamColors(target.lineup);
        DuelScreen.refreshSkillIcons(false);
        break;
      case 16: 
        target.lineup.effects[4].deactivate(true);
      }
      // Only casts by the local player tactic are sent.
      if ((id != 15) && (DuelScreen.match.isMultiplayer()) && (caster == Hero.player)) {
        // The message carries the id, both stamina values, the momentum and whether the target is
        // the player's female ninja.
        Connection.send(new ServerMessage(2)
          .addArg("id", String.valueOf(id))
          .addArg("hp_m", String.valueOf(Hero.player.owner.male.getStamina()))
          .addArg("hp_f", String.valueOf(Hero.player.owner.female.getStamina()))
          .addArg("mana", String.valueOf(Hero.player.owner.momentum))
          .addArg("female", String.valueOf(target == Hero.player.owner.female)));
      }
    }
  }
  
  public static void cleanse(Lineup lineup){
    // Ends the slot 12 effect if it is active; otherwise nothing changes.
    if(lineup.effects[12].isActive()) {
		lineup.effects[12].deactivate(true);
	}
  }
  
  /**
   * An active slot 17 shield always ends here. With remaining 10, damage 4 is fully absorbed and
   * refunds capacity × 0.6 momentum, while damage 15 returns 5.
   */
  public static float absorbWithShield(float damage, NinjaActor ninja, boolean showShield){
    if (ninja.lineup.effects[17].isActive()){
      if (showShield) {
		// The shield visual shows only when requested; the Mana Drain calls pass false.
		DuelScreen.shield.activate(1, DuelScreen.ball);
	}
      if (damage <= ninja.lineup.effects[17].getRemaining()){
        ninja.lineup.increaseMomentum(ninja.getMomentumCapacity(DuelScreen.match) * (ninja.lineup.effects[17].getRemaining() - damage) / ninja.lineup.effects[17].getRemaining());
        DuelScreen.refreshBarColors(ninja.lineup, GameColor.shield);
        damage = 0.0F;
      } else {
		damage -= ninja.lineup.effects[17].getRemaining();
	}
      ninja.lineup.effects[17].deactivate(true);
    }
    return damage;
  }

  private static Lineup player;
  private static float[] scores;
  /**
   * Zone difficulty, used to weigh type 0 specials against type 1 specials.
   */
  private static float difficulty;
  private static int currentSlot;
  
  /**
   * Initialize the class with special attacks.
   *
   */
  public static void init(){
    // Must run before any lookup; a second call replaces all three tables and restarts the type
    // counters.
    specialsByType = new Special[3][6];
    specialsById = new Special[18];
    countByType = new int[3];
    /*		Enemy flag, SpecialID, SpecialType, SpecialName, specialAmount,
     * targetMode {0-Current side, 1-Active side, 2-Opposite side, 3-Both}, Effect {0-None}, chained,
     * cost, persistent (blocked after the first use), Icon Path.
     */
    register(false, 5, 0, "Shuriken Toss", 1.0F, 0, 2, true, 1, false, "shuriken");
    register(false, 2, 0, "Conflagration", 1.0F, 0, 2, true, 1, false, "conflagrate");
    register(false, 11, 0, "Shadow Bolt", 1.0F, 0, 2, true, 1, false, "poisoned");
    register(false, 9, 0, "Discharge", 0.67F, 0, 2, true, 1, false, "discharge");
    register(false, 7, 0, "Mana Drain", 1.0F, 0, 0, true, 1, false, "manaburn");
    register(true, 10, 0, "Power Shot", 1.0F, 0, 2, true, 1, false, "empty");
    register(false, 12, 1, "Glacial Strike", 1.0F, 0, 2, true, 1, false, "frostbolt");
    // Transcendence uses mode 2, so it targets the opposing active ninja, and it is persistent.
    register(false, 0, 1, "Transcendence", 1.0F, 2, 2, true, 1, true, "transcendence");
    register(false, 8, 1, "Energy Shield", 1.0F, 1, 2, true, 1, false, "manashield");
    register(false, 17, 1, "Void Shield", 1.0F, 1, 2, true, 1, false, "void");
    register(false, 3, 1, "Hex", 1.0F, 1, 2, true, 2, false, "spiritlink");
    register(false, 16, 1, "Inner Focus", 1.0F, 3, 2, true, 1, false, "innerfocus");
    // Drink Potions, Swap Position and Dark Magic are persistent and not chained, so each is
    // blocked for a lineup after its first use and is never copied by Mirror Technique.
    register(false, 6, 2, "Drink Potions", 1.0F, 3, 2, false, 1, true, "potion");
    register(false, 4, 2, "Battle Shout", 1.0F, 3, 2, true, 1, false, "battleshout");
    register(false, 13, 2, "Swap Position", 1.0F, 3, 0, false, 1, true, "intervene");
    register(false, 15, 2, "Mirror Technique", 1.0F, 1, 0, false, 1, false, "counterspell");
    register(false, 14, 2, "Power Infusion", 0.67F, 3, 2, true, 2, false, "infusion");
    register(true, 1, 2, "Dark Magic", 1.0F, 3, 2, false, 1, true, "empty");
  }
  
  /**
   * Selects a special attack.
   *
   */
  public static void castBestSpecial(Lineup lineup, float delay, boolean neutral){
    player = Hero.player.owner;
    // Nothing is cast while either lineup has both ninjas depleted.
    if((lineup.isBothDepleted()) || (player.isBothDepleted())) {
		return;
	}
    // A fresh array is made on each call; slots that are not picked or have no target keep weight
    // 0.
    scores = new float[6];
    difficulty = ZoneManager.getDifficulty(DuelScreen.match);
    
    for(int i = 0; i <= 5; i++){
      currentSlot = lineup.slotIndices[i];
      // neutral picks type 2 specials only, otherwise types 0 and 1.
      if(((neutral) && (specialsById[currentSlot].typeIndex == 2)) || ((!neutral) && (specialsById[currentSlot].typeIndex != 2)))
      {
        if(specialsById[currentSlot].findTarget(lineup) != null)
        {
          scores[i] = lineup.getMomentumRatio();
          switch(specialsById[currentSlot].typeIndex)
          {
          case 1: 
            // Type 1 weighs more at low difficulty and when the player's stamina ratio beats this
            // lineup's; for example, difficulty 0.5 and equal ratios give ×1.
            scores[i] *= 2.0F * (1.0F - difficulty) * player.getStaminaRatio() / lineup.getStaminaRatio();
            break;
          case 0: 
            scores[i] *= 2.0F * difficulty * lineup.getStaminaRatio() / player.getStaminaRatio();
            break;
          case 2: 
            // Without equipment slot 3 on the male ninja, id 6 keeps the plain momentum ratio.
            if(currentSlot == 6)
            {
              if(lineup.male.equipment[3] != null) {
                // The factor is 2 × (2 − active stamina ratio − momentum ratio); for example,
                // ratios of 0.5 and 0.5 double the weight.
                scores[i] *= 2.0F * (2.0F - lineup.getActiveSide().getStaminaRatio(DuelScreen.match) - lineup.getMomentumRatio());
              }
            }
            else
            {
              // Twice the lower of the two lineups' stamina ratios; for example, 0.5 gives ×1.
              scores[i] *= 2.0F * Math.min(lineup.getStaminaRatio(), player.getStaminaRatio());
            }
            break;
          }
          switch(currentSlot)
          {
          case 0: 
            // Transcendence gains weight as this lineup's stamina ratio falls below half.
            scores[i] *= 1.0F + Hero.cpu.damping(2) * 2.0F * (0.5F - lineup.getStaminaRatio());
            break;
          case 5: 
            if((player.male.isDepleted()) || (player.female.isDepleted())) { 
            	scores[i] *= 0.5F + 0.5F * Hero.cpu.remaining(2);
            }
            break;
          case 7: 
            // Mana Drain gains weight as the player's momentum ratio rises above half.
            scores[i] *= 1.0F + Hero.cpu.damping(2) * 2.0F * (player.getMomentumRatio() - 0.5F);
            break;
          case 11: 
            if((player.male.isDepleted()) || (player.female.isDepleted())) {
              scores[i] *= Hero.cpu.remaining(2);
            }
            break;
          case 13: 
            // Swap Position: an active ninja at half stamina leaves the weight as it is, full
            // stamina gives 1 + damping and empty stamina gives 1 − damping.
            scores[i] *= (1.0F - Hero.cpu.damping(2) * (1.0F - 2.0F * lineup.getActiveSide().getStamina() / lineup.getActiveSide().getMaxStamina(DuelScreen.match)));
            break;
          case 14: 
            // Power Infusion is multiplied by (2 × momentum ratio)²; ratio 0.5 leaves it as it is,
            // and ratio 1 quadruples it.
            scores[i] = ((float)(scores[i] * Math.pow(lineup.getMomentumRatio() * 2.0F, 2.0D)));
            break;
          case 9: 
            int cnt = 0;
            // Discharge scales with the number of active opponent effects in slots 0 to 17; none
            // gives weight 0.
            for(int c = 0; c <= 17; c++){
              if(lineup.getOpponent().effects[c].isActive()) {
				cnt++;
			}
            }
            scores[i] = (cnt * Hero.cpu.damping(2) * scores[i]);
          }
        }
      }
    }
    // The chosen weight is drawn again as the cast chance, so a pick can still end with nothing
    // scheduled.
    int index = RandomUtil.pickWeighted(scores);
    int specialID = lineup.slotIndices[index];
    if(RandomUtil.chance(scores[index])) {
      // The wait is (0.1 + 0.8 × weight) × delay; for example, weight 0.5 and delay 2 gives 1.0. The
      // target is rechecked when it runs.
      Game.schedule((0.1F + 0.8F * Hero.cpu.damping(1)) * delay, true, new SpecialCallback(specialID, lineup));
	}
  }
}
