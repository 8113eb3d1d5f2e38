package unnamed;

public final class AchievementList {
   public static int[] progress;
   public static Objective[] achievements;
   public static int unlockedCount;
   public static int lastUnlocked = 0;

   public static void initAchievements() {
      // Indices match each Objective's id, 0..4, which hasUnclaimed walks.
      achievements = new Objective[5];
      achievements[0] = new Objective(0, "Call to arms", "share", 30, 1000);
      achievements[1] = new Objective(1, "Daily victory", "primary", 1, 250);
      achievements[2] = new Objective(2, "Daily victory II", "secondary", 1, 250);
      achievements[3] = new Objective(3, "Online practice", "multiplayer", 1, 250);
      achievements[4] = new Objective(4, "Sponsors", "sponsors", 1, 0);
   }

   /**
    * True when any objective is not yet reached. Index 2 counts only in debug mode.
    */
   public static boolean hasUnclaimed() {
      boolean found = false;

      for(int i = 0; i <= 4; ++i) {
         if (!achievements[i].isReached() && (GameDefinition.debugMode || i != 2)) {
            found = true;
            break;
         }
      }

      return found;
   }
}
