package unnamed;

public final class Rebalancer
{
  public static int penalty = 0;
  public static int bonus = 0;

  public static void rebalance()
  {
    int own = Hero.player.reputation;
    int rival = Hero.remote.reputation;

    // Equal reputations give 15, and each 40 points of difference shift it by 1 within 2..28. The
    // result is then capped at reputation / 15.
    penalty = Math.round(MathUtil.clamp((own - rival) * 15 / 600.0F + 15.0F, 2.0F, 28.0F));
    penalty = penalty <=  (Hero.player.reputation / 15) ? penalty : (Hero.player.reputation / 15);

    bonus = Math.round(MathUtil.clamp((rival - own) * 15 / 600.0F + 15.0F, 2.0F, 28.0F));

    Hero.player.addReputation(-penalty);
    Game.progress.setAutoSave(false);
  }
}
