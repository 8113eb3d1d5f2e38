package unnamed;

public final class Skill
{
  public int values;
  private NinjaActor owner;
  private int slot;
  private int base;
  private static String skillName;
  
  public Skill(int i, NinjaActor o, int b)
  {
    owner = o;
    slot = i;
    base = b;
  }
  
  /**
   * Returns the name of this skill, for the given category.
   *
   * @param c The skill category
   *
   * @param capitalize Whether the name should be capitalized or not
   *
   * @return The localized name of the skill category.
   */
  public static String getSkillName(int c, boolean capitalize)
  {
    // This is reset because the field is shared. An unlisted category leaves it empty, and
    // lowercasing an empty name fails, so such a category needs capitalize set to true.
    skillName = "";

    switch(c)
    {
      case 0:
        skillName = Localizer.get("skill_power");
        break;
      case 1:
        skillName = Localizer.get("skill_accuracy");
        break;
      case 2:
        skillName = Localizer.get("skill_stamina");
        break;
      case 3:
        skillName = Localizer.get("skill_magic");
        break;
      case -1:
        skillName = Localizer.get("xe_none_f");
        break;
      case -2:
        skillName = Localizer.get("skill_balanced");
        break;
    }

    if(!capitalize) {skillName = skillName.substring(0, 1).toLowerCase() + skillName.substring(1); }

    return skillName;
  }
  
  /**
   * Computes the value of this skill for the given match,
   * based on the stats of the fighter and the active effects
   * of the match.
   *
   * @param m The match the skill is applied in
   *
   * @return The value of the skill
   */
  public final float computeValue(Match m)
  {
    DebugInfo.isDebug();
    float result;
    // In practice, a CPU's value follows the pacing level rather than its own level.
    if((m != null) && (m.isPractice()) && (owner.isCpu))
    {
      result = Lineup.computeRating(PracticePacing.getLevelFor(owner), false) * CpuTactic.scaleAt(PracticePacing.getLevelFor(owner));
    } else {
      if((m != null) && (m.isPractice()) && (!owner.isCpu) && (PracticePacing.mode == 0))
      {
        result = Lineup.computeRating(PracticePacing.getLevelFor(owner), false);
      } else {
        if(owner.isCpu)
        {
          result = Lineup.computeRating(owner.getLevel(), false) * CpuTactic.scaleAt(owner.getLevel());
        }
        else
        {
          // A non-CPU ninja outside practice sums its base, its values and the slot entry of each equipment
          // piece. Index 3 is skipped, so equipment needs at least five entries.
          result = base + values;
          
          for(int i = 0; i <= 4; i++)
          {
            if((owner.equipment[i] != null) && (i != 3)) {
              result += owner.equipment[i].bonuses[slot];
            }
          }
        }
      }
    }
    if(SaveSyncHandler.isMatchmakingActive()) {
      result *= SaveSyncHandler.computeMultiplier(owner.lineup);
    }
    // In stage 3, an active opponent effect in slot 12 lowers slot 0, and slot 1 only after phase
    // 1, by remaining / 10. The lineup's own slot 4 effect adds halfRemaining / 20.
    if((m != null) && (m.state == 3))
    {
      if(owner.lineup.getOpponent().effects[12].isActive())
      {
        if(slot == 0) {
          result -= owner.lineup.getOpponent().effects[12].getRemaining() / 5.0F / 2.0F;
        }
        if((slot == 1) && (owner.lineup.phase > 1)) {
          result -= owner.lineup.getOpponent().effects[12].getRemaining() / 5.0F / 2.0F;
        }
      }
      if(owner.lineup.effects[4].isActive()) {
        result += owner.lineup.effects[4].getHalfRemaining() / 5.0F / 4.0F;
      }
    }
    if(SaveSyncHandler.isMatchmakingActive()) {
      // Each point the opponent is ahead adds 3%; for example, 10 points gives ×1.3. Being ahead
      // lowers the value.
      result *= 0.03F * (owner.lineup.getOpponent().score - owner.lineup.score) + 1.0F;
    }
    // The lower bound of 1 keeps the division in scaleWithin away from zero.
    return SaveSyncHandler.isMatchmakingActive() ? MathUtil.clamp(result, 1.0F, 2.0F * Lineup.computeRating(40.0F, true)) : MathUtil.clamp(result, 1.0F, 1000.0F);
  }
  
  /**
   * Returns the average strength of all participants in the current round.
   *
   * @return The average strength of all participants in the round
   */
  private static float getAverageStat()
  {
    // The sources are tried in order: practice averages the four pacing levels, matchmaking uses a
    // fixed 40, a match averages the four fighters' levels, and otherwise the player's average
    // rating is used.
    return ((DuelScreen.match != null) && (DuelScreen.match.isPractice())) ? (PracticePacing.getLevelFor(Hero.player.owner.male) + PracticePacing.getLevelFor(Hero.player.owner.female) + PracticePacing.getLevelFor(Hero.cpu.owner.male) + PracticePacing.getLevelFor(Hero.cpu.owner.female)) / 4.0F : SaveSyncHandler.isMatchmakingActive() ? 40.0F : DuelScreen.match != null ? (DuelScreen.match.sideA.male.getLevel() + DuelScreen.match.sideA.female.getLevel() + DuelScreen.match.sideB.male.getLevel() + DuelScreen.match.sideB.female.getLevel()) / 4.0F : Hero.player.owner.getAverageRating(false);
  }
  
  /**
   * Interpolates between two values based on a scale factor and returns the result.
   *
   * @param l The lower bound
   * @param h The higher bound
   * @param m The divisor
   * @param s The scaling factor
   *
   */
  public static float blend(float l, float h, float m, float s) {
    // s = 0 gives l, and s = m gives the midpoint; for example, l 0, h 10, m 2, s 2 gives 5. The
    // result approaches h as s grows, and m + s must not be zero.
    return (h - l) * s / (m + s) + l;
  }
  
  /**
   * Scales the value of this skill given the in-game level of the player
   * relative to the strength of all fighters in the match.
   *
   * @param m The current match
   * @param b The base for scaling
   * @param mx The maximum value for scaling
   *
   * @return The scaled skill value
   */
  public final float scaleWithin(Match m, float b, float mx){
    // A stronger skill gives a smaller result. The result stays within 0..mx.
    return MathUtil.clamp(Lineup.computeRating(getAverageStat(), false) * b / computeValue(m), 0.0F, mx);
  }
  
  /**
   * Inverse-scales the value of this skill given the in-game level of the player
   * relative to the strength of all fighters in the match.
   *
   * @param m The match the skill is applied in
   * @param b The base for scaling
   * @param mx The maximum value for scaling
   *
   * @return The scaled skill value
   */
  public final float inverseScale(Match m, float b, float mx)
  {
    return MathUtil.clamp(computeValue(m) * b / Lineup.computeRating(getAverageStat(), false), 0.0F, mx);
  }
  
  /**
   * Returns the value of this skill outside of a match as text.
   *
   * @return The whole value of the skill
   */
  public final String describe()
  {
    // A null match skips the practice and stage branches, and the fraction is truncated.
    return String.valueOf((int)computeValue(null));
  }
}
