/*
 * Keeps the shop's four equipment offers as static state. restock fills empty slots with random
 * items whose levels climb from slot 0 to slot 3, rejects duplicates, then sorts by value and
 * preloads icons. removeSlot drops one item by identity and re-sorts. serialize and deserialize
 * store the array as JSON through Equipment.gson. slots must come from restock or deserialize
 * before getStockLabel, removeSlot or refreshAll read it.
 */
package unnamed;

public final class ShopInventory {
   public static Equipment[] slots;
   public static int stockLevel = 0;
   public static boolean pending = false;

   public static String serialize() {
      return Equipment.gson.toJson(slots, Equipment[].class);
   }

   public static void deserialize(String data) {
      // Replaces the array wholesale. restock rebuilds it when it is null or not four long.
      slots = Equipment.gson.fromJson(data, Equipment[].class);
   }

   // Returns the highest level of the given grid row, or the second highest when lowest is set.
   private static int pickLevelRank(int type, boolean lowest) {
      int highest = 1;
      int secondHighest = 1;

      for(int column = 0; column <= 3; ++column) {
         if (Equipment.grid[type][column] != null) {
            if (Equipment.grid[type][column].level > highest) {
               secondHighest = highest;
               highest = Equipment.grid[type][column].level;
            } else if (Equipment.grid[type][column].level > secondHighest) {
               secondHighest = Equipment.grid[type][column].level;
            }
         }
      }

      return lowest?secondHighest:highest;
   }

   /**
    * Builds the label from filled slots only. No items give out of stock, one item gives its
    * level, and more give lowest-highest, for example levels 12 and 7 give 7-12.
    */
   public static String getStockLabel() {
      int maxLevel = 1;
      int count = 0;
      int minLevel = 9999;

      for(int slot = 0; slot <= 3; ++slot) {
         if (slots[slot] != null) {
            ++count;
            if (slots[slot].level < minLevel) {
               minLevel = slots[slot].level;
            }

            if (slots[slot].level > maxLevel) {
               maxLevel = slots[slot].level;
            }
         }
      }

      String label;
      switch(count) {
      case 0:
         label = "out of stock";
         break;
      case 1:
         label = Localizer.get("generic_level") + " " + minLevel;
         break;
      default:
         label = Localizer.get("generic_level") + " " + minLevel + "-" + maxLevel;
      }

      return label;
   }

   public static void restock(int levelStep, boolean clear, boolean animate, boolean silent) {
      if (slots == null || slots.length != 4) {
         slots = new Equipment[4];
      }

      // Adds levelStep and keeps stockLevel within 0..9.
      stockLevel = MathUtil.clamp(stockLevel + levelStep, 0, 9);
      int slot;
      // silent or clear empties all four slots first. Otherwise only empty slots are refilled and
      // kept offers stay put.
      if (silent || clear) {
         for(slot = 0; slot <= 3; ++slot) {
            slots[slot] = null;
         }
      }

      for(slot = 0; slot <= 3; ++slot) {
         if (slots[slot] == null) {
            boolean duplicate;
            do {
               int type = RandomUtil.nextIntRange(0, 4);
               // The level runs from the row's second highest level at slot 0 to its highest + 18
               // at slot 3, then is capped by the square of the average rating and by 1..90. For
               // example, ranks 10 and 20 give 10 at slot 0, 19 at slot 1 and 38 at slot 3.
               int level = MathUtil.clamp(MathUtil.clamp(Math.round(pickLevelRank(type, true) + (pickLevelRank(type, false) + 18 - pickLevelRank(type, true)) * slot / 3.0F), 1, (int)Math.pow(Hero.player.owner.getAverageRating(true), 2.0D)), 1, 90);
               slots[slot] = (new Equipment(type)).generateLevel(silent, level);
               duplicate = false;

               for(int other = 0; other <= slot - 1; ++other) {
                  // Regenerates until the new item differs, by isSameAs, from every earlier filled
                  // slot.
                  if (slots[other] != null && slots[slot].isSameAs(slots[other])) {
                     duplicate = true;
                  }
               }
            } while(duplicate);
         }
      }

      // Sorting comes after filling, so slot order reflects value rather than the level climb.
      sortSlots();
      refreshAll(animate);
      if (clear) {
         Game.progress.setAutoSave(false);
      }

   }

   public static void removeSlot(Equipment equipment) {
      for(int slot = 0; slot <= 3; ++slot) {
         // Matches by identity rather than equality. A null argument or an item not on offer
         // changes nothing.
         if (equipment != null && slots[slot] != null && equipment == slots[slot]) {
            slots[slot] = null;
            sortSlots();
            break;
         }
      }

   }

   public static void refreshAll(boolean animate) {
      for(int slot = 0; slot <= 3; ++slot) {
         if (slots[slot] != null) {
            slots[slot].preloadIcon();
         }
      }

      if (animate) {
         GameAssets.refreshTextures();
      }

   }

   // Moves empty slots to the end and orders the rest by descending value.
   private static void sortSlots() {
      boolean swapped = true;

      while(swapped) {
         swapped = false;

         for(int slot = 0; slot < 3; ++slot) {
            // Bubble passes repeat until none swaps. A null before an item swaps, and a lower
            // getValue moves back, so values [null, 5, 9, 2] end as [9, 5, 2, null].
            if (slots[slot] == null && slots[slot + 1] != null || slots[slot] != null && slots[slot + 1] != null && slots[slot].getValue() < slots[slot + 1].getValue()) {
               Equipment swap = slots[slot];
               slots[slot] = slots[slot + 1];
               slots[slot + 1] = swap;
               swapped = true;
            }
         }
      }

   }
}
