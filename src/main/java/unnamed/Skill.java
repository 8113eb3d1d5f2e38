package unnamed;

public final class Skill
{
  public int values;
  private NinjaActor owner;
  private int slot;
  private int base;
  private static String skillName;
  
  public Skill(int slot, NinjaActor owner, int base)
  {
    this.owner = owner;
    this.slot = slot;
    this.base = base;
  }
  
  /**
   * Returns the name of this skill, for the given category.
   *
   * @param category The skill category
   *
   * @param capitalize Whether the name should be capitalized or not
   *
   * @return The localized name of the skill category.
   */
  public static String getSkillName(int category, boolean capitalize)
  {
    // This is reset because the field is shared. An unlisted category leaves it empty, and
    // lowercasing an empty name fails, so such a category needs capitalize set to true.
    skillName = "";

    switch(category)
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
   * @param match The match the skill is applied in
   *
   * @return The value of the skill
   */
  public final float computeValue(Match match)
  {
    DebugInfo.isDebug();
    float result;
    // In practice, a CPU's value follows the pacing level rather than its own level.
    if((match != null) && (match.isPractice()) && (owner.isCpu))
    {
      result = Lineup.computeRating(PracticePacing.getLevelFor(owner), false) * CpuTactic.scaleAt(PracticePacing.getLevelFor(owner));
    } else {
      if((match != null) && (match.isPractice()) && (!owner.isCpu) && (PracticePacing.mode == 0))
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
    if(OnlineMode.isLeagueMatch()) {
      result *= OnlineMode.computeMultiplier(owner.lineup);
    }
    // In state 3, an active opponent effect in slot 12 lowers slot 0, and slot 1 only after phase
    // 1, by remaining / 10. The lineup's own slot 4 effect adds halfRemaining / 20.
    if((match != null) && (match.state == 3))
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
    if(OnlineMode.isLeagueMatch()) {
      // Each point the opponent is ahead adds 3%; for example, 10 points gives ×1.3. Being ahead
      // lowers the value.
      result *= 0.03F * (owner.lineup.getOpponent().score - owner.lineup.score) + 1.0F;
    }
    // The lower bound of 1 keeps the division in scaleWithin away from zero.
    return OnlineMode.isLeagueMatch() ? MathUtil.clamp(result, 1.0F, 2.0F * Lineup.computeRating(40.0F, true)) : MathUtil.clamp(result, 1.0F, 1000.0F);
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
    return ((DuelScreen.match != null) && (DuelScreen.match.isPractice())) ? (PracticePacing.getLevelFor(Hero.player.owner.male) + PracticePacing.getLevelFor(Hero.player.owner.female) + PracticePacing.getLevelFor(Hero.cpu.owner.male) + PracticePacing.getLevelFor(Hero.cpu.owner.female)) / 4.0F : OnlineMode.isLeagueMatch() ? 40.0F : DuelScreen.match != null ? (DuelScreen.match.sideA.male.getLevel() + DuelScreen.match.sideA.female.getLevel() + DuelScreen.match.sideB.male.getLevel() + DuelScreen.match.sideB.female.getLevel()) / 4.0F : Hero.player.owner.getAverageRating(false);
  }
  
  /**
   * Interpolates between two values based on a scale factor and returns the result.
   *
   * @param low The lower bound
   * @param high The higher bound
   * @param divisor The divisor
   * @param scale The scaling factor
   *
   */
  public static float blend(float low, float high, float divisor, float scale) {
    // scale = 0 gives low, and scale = divisor gives the midpoint; for example, low 0, high 10,
    // divisor 2, scale 2 gives 5. The result approaches high as scale grows, and divisor + scale
    // must not be zero.
    return (high - low) * scale / (divisor + scale) + low;
  }
  
  /**
   * Scales the value of this skill given the in-game level of the player
   * relative to the strength of all fighters in the match.
   *
   * @param match The current match
   * @param base The base for scaling
   * @param max The maximum value for scaling
   *
   * @return The scaled skill value
   */
  public final float scaleWithin(Match match, float base, float max){
    // A stronger skill gives a smaller result. The result stays within 0..max.
    return MathUtil.clamp(Lineup.computeRating(getAverageStat(), false) * base / computeValue(match), 0.0F, max);
  }
  
  /**
   * Inverse-scales the value of this skill given the in-game level of the player
   * relative to the strength of all fighters in the match.
   *
   * @param match The match the skill is applied in
   * @param base The base for scaling
   * @param max The maximum value for scaling
   *
   * @return The scaled skill value
   */
  public final float inverseScale(Match match, float base, float max)
  {
    return MathUtil.clamp(computeValue(match) * base / Lineup.computeRating(getAverageStat(), false), 0.0F, max);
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
