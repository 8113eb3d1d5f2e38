/*
 * Holds the five daily objectives as static state. initObjectives fills slots 0 to 4, each built
 * with its own index as the first argument. hasUnclaimed then reports whether any objective is
 * still unreached.
 */
package unnamed;

public final class AchievementList {
   public static int[] completionDays;
   public static Objective[] objectives;
   public static int sponsorsReward;
   public static int score = 0;

   public static void initObjectives() {
      objectives = new Objective[5];
      objectives[0] = new Objective(0, "Call to arms", "share", 30, 1000);
      objectives[1] = new Objective(1, "Daily victory", "primary", 1, 250);
      objectives[2] = new Objective(2, "Daily victory II", "secondary", 1, 250);
      objectives[3] = new Objective(3, "Online practice", "multiplayer", 1, 250);
      objectives[4] = new Objective(4, "Sponsors", "sponsors", 1, 0);
   }

   public static boolean hasUnclaimed() {
      boolean found = false;

      for(int i = 0; i <= 4; ++i) {
         // Index 2 counts only in debug mode. initObjectives must have run first, since every slot
         // from 0 to 4 is read.
         if (!objectives[i].isReached() && (GameDefinition.debugMode || i != 2)) {
            found = true;
            break;
         }
      }

      return found;
   }
}
