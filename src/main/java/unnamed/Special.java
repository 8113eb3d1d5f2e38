package unnamed;

import aurelienribon.tweenengine.Tween;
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
  private int hasEffect;
  private float power;
  private boolean persistent;
  private boolean chained;
  public static Special[][] specialsByType;
  public static Special[] specialsById;
  public static int[] useCounts;
  private static int[] countByType;
  /**
   * This is read once at class load, so later changes to the design height are not picked up.
   */
  private static int unit = XScreen.getDesignHeight();
  
  static
  {
    // The later declaration has no initializer, so -1 holds until castBestSpecial sets a slot.
    currentSlot = -1;
  }
  
  private float computeAmount(Match m, NinjaActor e){
    // Ids 6 and 13 are free. Ids 9 and 0 are scaled against the match average and capped at twice
    // power × capacity. All others cost power × capacity.
    return ((id == 6) || (id == 13)) ? 0.0F : id == 9 ? 
    	e.magicSkill.scaleWithin(m, power * e.getMomentumCapacity(m), power * e.getMomentumCapacity(m) * 2.0F) : 
      id == 0 ? 
      	e.magicSkill.scaleWithin(m, power * e.getMomentumCapacity(m), power * e.getMomentumCapacity(m) * 2.0F) : power * e.getMomentumCapacity(m);
  }
  
  /**
   * Adds a special.
   *
   * @param en The enemy flag
   * @param i The special identifier
   * @param t The special type
   * @param n The name of the special
   */
  private static void register(boolean en, int i, int t, String n, float p, int tar, int eff, boolean ch, 
      int c, boolean pers, String ico)
  {
    // init must have allocated the tables first. Each type holds at most 6 entries, and index is
    // the position within the type.
    Special s = new Special();
    s.enemy = en;
    s.id = i;
    s.typeIndex = t;
    s.name = n;
    s.power = p;
    s.iconPath = "specials/" + ico;
    s.index = countByType[t];
    s.targetMode = tar;
    s.hasEffect = eff;
    s.chained = ch;
    s.cost = c;
    s.persistent = pers;
    
    specialsByType[t][countByType[t]] = s;
    specialsById[i] = s;
    
    countByType[t] += 1;
  }
  
  public final String getDescription() {
    return Localizer.get("special_description_" + String.valueOf(id));
  }
  
  public final NinjaActor findTarget(Lineup m){
    Special e = this;
    // This stays null outside stage 3, once the lineup is ready, while the special's own effect
    // runs, or after a persistent special was used.
    NinjaActor result = null;
    // A mirrored special is resolved to the opponent's last chained special and checked again
    while ((DuelScreen.match.state == 3) && (!m.specialCast) && (!m.effects[e.id].isActive()) && ((!e.persistent) || (!m.usedOnce[e.id]))
        && ((e.id != 15) || (m.getOpponent().lastChained != -1))) {
      if (e.id == 15) {
		e = specialsById[m.getOpponent().lastChained];
		continue;
	}
      // Id 13 is blocked while the ball is frozen or in phase 1. For a playable lineup, id 6 needs
      // equipment slot 3 on either side and a match that is not practice.
      if (((e.id != 13) || (!GameBall.frozen)) && ((e.id != 13) || (m.phase != 1)) &&
          ((e.id != 6) || (!m.playable) || (m.male.equipment[3] != null) || (m.female.equipment[3] != null)) && 
          ((e.id != 6) || (!m.playable) || (!DuelScreen.match.isPractice()))) {
        switch (e.targetMode)
        {
        case 0: 
          if (((m.phase == 0) || (m.phase == 2) || (m.phase == 3)) && (!m.getCurrentSide().isDepleted()) && 
            (m.momentum >= e.computeAmount(DuelScreen.match, m.getCurrentSide()))) {
            result = m.getCurrentSide();
          }
          break;
        // Phase 1 only, and only while the opponent is not also in phase 1.
        case 1: 
          if ((m.phase == 1) && (m.getOpponent().phase != 1) && (!m.getActiveSide().isDepleted()) && 
            (m.momentum >= e.computeAmount(DuelScreen.match, m.getActiveSide()))) {
            result = m.getActiveSide();
          }
          break;
        case 2: 
          if ((!m.getOppositeActive().isDepleted()) && 
              (m.momentum >= e.computeAmount(DuelScreen.match, m.getOppositeActive())) && 
              ((m.phase == 0) || (m.phase == 2) || (m.phase == 3))) {
			result = m.getOppositeActive();
		}
          break;
        case 3: 
          // The cost is the mean of both actors' amounts. Id 6 ignores depletion and may also
          // target the active side in phase 1 once the opponent's phase is past 1.
          if (((e.id == 6) || ((!m.male.isDepleted()) && (!m.female.isDepleted()))) && 
              (m.momentum >= e.computeAmount(DuelScreen.match, m.male) / 2.0F + e.computeAmount(DuelScreen.match, m.female) / 2.0F)) {
            if ((m.phase == 0) || (m.phase == 2) || (m.phase == 3)) {
				result = m.getCurrentSide();
			} else if ((e.id == 6) && (m.phase == 1) && (m.getOpponent().phase > 1)) {
				result = m.getActiveSide();
			}
          }
          break;
        }
      }
      // A single pass; only the mirror case loops, to recheck the copied special.
      break;
    }
    return result;
  }
      
  /**
   * Applies the effect of the Special.
   *
   * @param f The tactic that uses the special
   * @param e The target entity
   */
  public final void apply(Tactic f, NinjaActor e)
  {
    // A mirror counts both itself and, through the recursive call, the copied special.
    useCounts[id] += 1;
    float m;
    if (id == 15) {
      // This applies what the opposing tactic's owner last chained, then clears that selection. The
      // cost, effects and network message below are skipped for the mirror itself.
      Special.specialsById[f.getOpponent().owner.lastChained].apply(f, e);
      f.getOpponent().owner.lastChained = -1;
    } else {
      if (persistent) {
        f.owner.usedOnce[id] = true;
      }
      
      if (Special.specialsById[id].chained) {
		// This records the special that a later mirror will copy.
		f.owner.lastChained = id;
	}
      
      if (targetMode == 3) {
		m = e.getMomentumCapacity(DuelScreen.match) / 2.0F + e.getOpponent().getMomentumCapacity(DuelScreen.match) / 2.0F;
	} else {
		m = e.getMomentumCapacity(DuelScreen.match);
	}

      // The strength of a slot 14 effect is added, and the effect loses one tick per use.
      if (e.lineup.effects[14].isActive())
      {
        m += e.lineup.effects[14].getRemaining();
        e.lineup.effects[14].decrementTicks();
      }
      // Once ready, findTarget returns null, so no further special fits until this is cleared
      // elsewhere.
      f.owner.specialCast = true;
      if (targetMode == 3) {
		e.lineup.decreaseMomentum(computeAmount(DuelScreen.match, e) / 2.0F + computeAmount(DuelScreen.match, e.getOpponent()) / 2.0F);
	} else {
		e.lineup.decreaseMomentum(computeAmount(DuelScreen.match, e));
	}
      // Effect slots share the special ids. Ids 7, 13 and 15 are registered without an effect.
      if (hasEffect != 0) {
		e.lineup.effects[id].start(m);
		SpecialEffect.showLatestEffect(f, true);
	}
	if (f.owner.playable) {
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
        e.sprite.animator.setTint(Color2.glow);
        Tween.to(e.sprite.animator, 1004, 1000.0F).target(1.0F, 1.0F, 1.0F).ease(Easing.smooth).start(Game.tweens);
        e.sprite.animator.visible = true;
        break;
      case 3: 
        // The sprite starts a quarter unit in from the left edge for side A, or is mirrored at the
        // right edge otherwise.
        if (f.owner == DuelScreen.match.sideA) {
			dir = 1;
		} else {
			dir = 0;
		}
        new AnimatedActor(GameAssets.getTexture("game/spirit"), null, dir != 0 ? unit / 4 : XScreen.getDesignWidth() - unit / 4, unit / 2, unit, unit, 
          750.0F, XScreen.currentScreen.overlayLayer, false, false, dir == 0, 0.6F);
        MathUtil.playSound("game/effect_spirit", 1.0F);
        break;
      case 4: 
        Arena.drawTint(Color2.shout);
        if (f.owner == DuelScreen.match.sideA) {
			dir = 1;
		} else {
			dir = 0;
		}
        new AnimatedActor(GameAssets.getTexture("game/dragon"), null, dir != 0 ? unit / 2 : XScreen.getDesignWidth() - unit / 2, unit / 2, unit, 
          unit, 750.0F, XScreen.currentScreen.overlayLayer, false, false, dir == 0);
        // Battle Shout ends the caster's slot 16 effect, and Inner Focus (case 16) ends the slot 4
        // effect.
        f.owner.effects[16].deactivate(true);
        if (!f.owner.male.isDepleted()) {
          // This heals halfRemaining / 2; for example, 40 restores 20.
          f.owner.male.restore(f.owner.effects[4].getHalfRemaining() / 5.0F / 4.0F * 10.0F, false);
        }
        if (!f.owner.female.isDepleted()) {
          f.owner.female.restore(f.owner.effects[4].getHalfRemaining() / 5.0F / 4.0F * 10.0F, false);
        }
        MathUtil.playSound("game/effect_roar", 0.8F);
        DuelScreen.animateRatioBar(f.owner, false);
        break;
      case 6: 
        Game.schedule(2.0F, true, new PotionSoundCallback(e));
        break;
      case 8: 
        DuelScreen.setStaminaBarColor(e, Color2.shield);
        MathUtil.playSound("game/effect_manashield", 0.6F);
        break;
      case 7: 
      	// The drain grows with the opposing tactic's momentum ratio and is capped at twice the scaled
      	// base. It is split evenly when both sides stand, and each share passes through the shield
      	// first.
      	float drainFactor = f.getOpponent().owner.getMomentumRatio() * 2.0F;
        float drained = e.magicSkill.inverseScale(DuelScreen.match, computeAmount(DuelScreen.match, e) * drainFactor, drainFactor * computeAmount(DuelScreen.match, e) * 2.0F);
        DuelScreen.refreshBarColors(f.getOpponent().owner, Color2.shield);
        if ((!f.getOpponent().owner.male.isDepleted()) && (!f.getOpponent().owner.female.isDepleted())) {
		f.getOpponent().owner.decreaseMomentum(absorbWithShield(0.5F * drained, f.getOpponent().owner.male, false));
		f.getOpponent().owner.decreaseMomentum(absorbWithShield(drained * 0.5F, f.getOpponent().owner.female, false));
	} else if (!f.getOpponent().owner.male.isDepleted()) {
		f.getOpponent().owner.decreaseMomentum(absorbWithShield(drained, f.getOpponent().owner.male, false));
	} else if (!f.getOpponent().owner.female.isDepleted()) {
		f.getOpponent().owner.decreaseMomentum(absorbWithShield(drained, f.getOpponent().owner.female, false));
	}
        Arena.drawTint(Color2.drain);
        MathUtil.playSound("game/effect_manaburn", 0.8F);
        break;
      case 13: 
        e.lineup.swapped = true;
        MathUtil.playSound("game/effect_swap", 1.0F);
        DuelScreen.refreshSide(f.isLeftSide() ? 0 : 1);
        DuelScreen.refreshTeamColors(e.lineup);
        DuelScreen.refreshSkillIcons(false);
        break;
      case 16: 
        e.lineup.effects[4].deactivate(true);
      }
      // Only casts by the local player tactic are sent.
      if ((id != 15) && (DuelScreen.match.isMultiplayer()) && (f == Tactic.player)) {
        Connection.send(new ServerMessage(2)
          .addArg("id", String.valueOf(id))
          .addArg("hp_m", String.valueOf(Tactic.player.owner.male.getStamina()))
          .addArg("hp_f", String.valueOf(Tactic.player.owner.female.getStamina()))
          .addArg("mana", String.valueOf(Tactic.player.owner.momentum))
          .addArg("female", String.valueOf(e == Tactic.player.owner.female)));
      }
    }
  }
  
  public static void cleanse(Lineup h){
    // This ends only the slot 12 effect.
    if(h.effects[12].isActive()) {
		h.effects[12].deactivate(true);
	}
  }
  
  /**
   * An active slot 17 shield always ends here. With remaining 10, z 4 is fully absorbed and
   * refunds capacity × 0.6 momentum, while z 15 returns 5.
   */
  public static float absorbWithShield(float z, NinjaActor e, boolean sh){
    if (e.lineup.effects[17].isActive()){
      if (sh) {
		DuelScreen.shield.activate(1, DuelScreen.ball);
	}
      if (z <= e.lineup.effects[17].getRemaining()){
        e.lineup.increaseMomentum(e.getMomentumCapacity(DuelScreen.match) * (e.lineup.effects[17].getRemaining() - z) / e.lineup.effects[17].getRemaining());
        DuelScreen.refreshBarColors(e.lineup, Color2.shield);
        z = 0.0F;
      } else {
		z -= e.lineup.effects[17].getRemaining();
	}
      e.lineup.effects[17].deactivate(true);
    }
    return z;
  }

  private static Lineup player;
  private static float[] scores;
  private static float cooldownFactor;
  private static int currentSlot;
  
  /**
   * Initialize the class with special attacks.
   *
   */
  public static void init(){
    // 3 types × 6 slots, and ids 0 to 17; this must run before any lookup.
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
    register(false, 0, 1, "Transcendence", 1.0F, 2, 2, true, 1, true, "transcendence");
    register(false, 8, 1, "Energy Shield", 1.0F, 1, 2, true, 1, false, "manashield");
    register(false, 17, 1, "Void Shield", 1.0F, 1, 2, true, 1, false, "void");
    register(false, 3, 1, "Hex", 1.0F, 1, 2, true, 2, false, "spiritlink");
    register(false, 16, 1, "Inner Focus", 1.0F, 3, 2, true, 1, false, "innerfocus");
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
  public static void castBestSpecial(Lineup h, float z, boolean en){
    player = Tactic.player.owner;
    // Nothing is cast while either lineup has both sides ready.
    if((h.isBothDepleted()) || (player.isBothDepleted())) {
		return;
	}
    // Slots that are ineligible or lack a target keep a score of 0.
    scores = new float[6];
    cooldownFactor = ZoneManager.getDifficulty(DuelScreen.match);
    
    for(int i = 0; i <= 5; i++){
      currentSlot = h.slotIndices[i];
      // en picks type 2 specials only, otherwise types 0 and 1.
      if(((en) && (specialsById[currentSlot].typeIndex == 2)) || ((!en) && (specialsById[currentSlot].typeIndex != 2)))
      {
        if(specialsById[currentSlot].findTarget(h) != null)
        {
          scores[i] = h.getMomentumRatio();
          switch(specialsById[currentSlot].typeIndex)
          {
          case 1: 
            // Type 1 gains when the player leads, while type 0 scales with difficulty and the
            // lineup's own ratio.
            scores[i] *= 2.0F * (1.0F - cooldownFactor) * player.getStaminaRatio() / h.getStaminaRatio();
            break;
          case 0: 
            scores[i] *= 2.0F * cooldownFactor * h.getStaminaRatio() / player.getStaminaRatio();
            break;
          case 2: 
            // Without equipment slot 3 on the male ninja, id 6 keeps the plain momentum ratio.
            if(currentSlot == 6)
            {
              if(h.male.equipment[3] != null) {
                scores[i] *= 2.0F * (2.0F - h.getActiveSide().getStaminaRatio(DuelScreen.match) - h.getMomentumRatio());
              }
            }
            else
            {
              scores[i] *= 2.0F * Math.min(h.getStaminaRatio(), player.getStaminaRatio());
            }
            break;
          }
          switch(currentSlot)
          {
          case 0: 
            scores[i] *= 1.0F + Tactic.cpu.damping(2) * 2.0F * (0.5F - h.getStaminaRatio());
            break;
          case 5: 
            if((player.male.isDepleted()) || (player.female.isDepleted())) { 
            	scores[i] *= 0.5F + 0.5F * Tactic.cpu.remaining(2);
            }
            break;
          case 7: 
            scores[i] *= 1.0F + Tactic.cpu.damping(2) * 2.0F * (player.getMomentumRatio() - 0.5F);
            break;
          case 11: 
            if((player.male.isDepleted()) || (player.female.isDepleted())) {
              scores[i] *= Tactic.cpu.remaining(2);
            }
            break;
          case 13: 
            scores[i] *= (1.0F - Tactic.cpu.damping(2) * (1.0F - 2.0F * h.getActiveSide().getStamina() / h.getActiveSide().getMaxStamina(DuelScreen.match)));
            break;
          case 14: 
            // A momentum ratio of 0.5 leaves the score as is, while 0.25 quarters it.
            scores[i] = ((float)(scores[i] * Math.pow(h.getMomentumRatio() * 2.0F, 2.0D)));
            break;
          case 9: 
            // The score scales with the number of active opponent effects, so none gives 0.
            int cnt = 0;
            for(int c = 0; c <= 17; c++){
              if(h.getOpponent().effects[c].isActive()) {
				cnt++;
			}
            }
            scores[i] = (cnt * Tactic.cpu.damping(2) * scores[i]);
          }
        }
      }
    }
    int index = RandomUtil.pickWeighted(scores);
    int specialID = h.slotIndices[index];
    // The chosen score also serves as the cast probability.
    if(RandomUtil.chance(scores[index])) {
      // The delay is (0.1 + 0.8 × weight) × z; for example, weight 0.5 and z 2 gives 1.0. The
      // target is rechecked when it runs.
      Game.schedule((0.1F + 0.8F * Tactic.cpu.damping(1)) * z, true, new SpecialCallback(specialID, h));
	}
  }
}
