package unnamed;

public final class Rebalancer
{
  public static int penalty = 0;
  public static int bonus = 0;

  public static void rebalance()
  {
    int male = Tactic.player.stacks;
    int female = Tactic.remote.stacks;

    // Equal stacks give 15, and each 40 stacks of difference shift it by 1 within 2..28. The
    // result is then capped at stacks / 15.
    penalty = Math.round(MathUtil.clamp((male - female) * 15 / 600.0F + 15.0F, 2.0F, 28.0F));
    penalty = penalty <=  (Tactic.player.stacks / 15) ? penalty : (Tactic.player.stacks / 15);

    bonus = Math.round(MathUtil.clamp((female - male) * 15 / 600.0F + 15.0F, 2.0F, 28.0F));

    Tactic.player.addStacks(-penalty);
    Game.progress.setAutoSave(false);
  }
}
