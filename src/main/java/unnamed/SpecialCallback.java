package unnamed;

final class SpecialCallback extends Action
{
  private final int specialIndex;
  private final Lineup caster;
  
  SpecialCallback(int specialIndex, Lineup caster)
  {
    this.specialIndex = specialIndex;
    this.caster = caster;
  }
  
  @Override
  public final void run()
  {
    // The target is looked up again at run time, because the state may have changed since
    // scheduling. The special is always applied with the CPU tactic as caster.
    if(Special.specialsById[this.specialIndex].findTarget(this.caster) != null) {
      Special.specialsById[this.specialIndex].apply(Hero.cpu, Special.specialsById[this.specialIndex].findTarget(this.caster));
    }
  }
}
