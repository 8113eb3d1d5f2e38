/*
 * Writes player progress as key-value pairs into a synced store and a local store, and reads each
 * key back into static game state, using a default when a value is missing. Older saves are
 * patched by comparing two version numbers against fixed thresholds. serialize and readSaveData
 * use the same key names and the same stores. migrateProgress reads the legacy keys quests_count
 * and game_edition, which dropObsoleteKeys removes from the map when read is below 25. Most values
 * live in other classes' static fields, so this class mainly moves data between those fields and
 * the stores.
 */
package unnamed;

import java.util.HashMap;

public final class SaveData extends ProgressSync {
    public static boolean ratedFree;

    public static int matchesCompleted = 0;

    public static int sharedChallenges = 0;

    public static boolean specialsReady;

    /**
     * Reused on every serialize call to turn the lineup's male and female characters into JSON.
     */
    private NinjaSnapshot maleSerializer = new NinjaSnapshot();

    private NinjaSnapshot femaleSerializer = new NinjaSnapshot();

    @Override
    public final void serialize() {
        // Shared keys go through putSynced and local keys through putLocal. readSaveData reads
        // each key back from the same store, so moving a key between them needs a migration.
        putSynced("first_version_played", firstVersionPlayed);
        // The key names differ from the fields they hold (practice_prompted holds paused and
        // practice_played holds locked), and readSaveData relies on the same pairing.
        putSynced("practice_prompted", PracticePacing.paused);
        putSynced("practice_played", PracticePacing.locked);
        putSynced("rated_free", ratedFree);
        putSynced("purchased_packs", PurchaseCatalog.purchaseCount);
        putSynced("quests_last", JsonUtil.toJson(AchievementList.completionDays));
        putSynced("objective_points", AchievementList.score);
        putSynced("shared_challenges", sharedChallenges);

        putLocal("country", Hero.player.owner.flagId);
        putLocal("male", maleSerializer.captureFrom(Hero.player.owner.male).toJson());
        putLocal("female", femaleSerializer.captureFrom(Hero.player.owner.female).toJson());
        putLocal("male_ready", Hero.player.owner.male.created);
        putLocal("female_ready", Hero.player.owner.female.created);
        putLocal("male_xp", Hero.player.owner.male.xp);
        putLocal("female_xp", Hero.player.owner.female.xp);
        putLocal("male_points", Hero.player.owner.male.unallocatedPoints);
        putLocal("female_points", Hero.player.owner.female.unallocatedPoints);
        // The upgrades arrays are stored under the male_rollbacks and female_rollbacks keys and
        // read back with length 4.
        putLocal("male_rollbacks", JsonUtil.toJson(Hero.player.owner.male.upgrades));
        putLocal("female_rollbacks", JsonUtil.toJson(Hero.player.owner.female.upgrades));
        putLocal("reputation", Hero.player.reputation);
        putLocal("inventory", Equipment.saveAll());
        putLocal("offers", ShopInventory.serialize());
        putLocal("refreshes", ShopInventory.stockLevel);
        putLocal("matches_completed", matchesCompleted);
        putLocal("progress", JsonUtil.toJson(ZoneManager.progress));
        // Tutorial state and coins sit among the local keys but go to the synced store, and
        // readSaveData reads them back with getSyncedInt.
        putSynced("tutorial_seen", TutorialScreen.tutorialDone);
        putSynced("coins", UserSession.getCoins());

        putLocal("specials", JsonUtil.toJson(Hero.player.owner.slotIndices));
        putLocal("specials_ready", specialsReady);
        // Writes ghost0 through ghost5, one for each zone index from 0 to 5, matching the loop in
        // readSaveData.
        for (int i = 0; i <= 5; i++)
            putLocal("ghost" + String.valueOf(i), ZoneManager.getZoneStatsJson(i));
    }

    @Override
    public final void readSaveData() {
        // A save without this key is treated as first played on the current version code, and the
        // value is also reported as a crash value.
        firstVersionPlayed = getSyncedInt("first_version_played", GameDefinition.getVersionCode());
        Game.platform.setCrashValue("first_version_played", String.valueOf(firstVersionPlayed));

        PracticePacing.paused = getSyncedFlag("practice_prompted");
        PracticePacing.locked = getSyncedFlag("practice_played");
        // Set when either rated_free or the older rated_black key is true.
        ratedFree = getSyncedFlag("rated_free") || getSyncedFlag("rated_black");
        PurchaseCatalog.purchaseCount = getSyncedInt("purchased_packs", 0);
        AchievementList.completionDays = JsonUtil.fromIntArray(getSyncedString("quests_last", null),
                                                         5);
        AchievementList.score = getSyncedInt("objective_points", 0);
        sharedChallenges = getSyncedInt("shared_challenges", 0);

        Lineup lineup = Hero.player.owner;
        String country = Localizer.getCountry();

        // Maps the locale's country code to a flag number from 1 to 51. An unlisted code is logged
        // and falls back to 25, the same number as LI. The result is only a default and is used
        // only when no country was saved.
        int countryInt;
        if (country.equals("AU"))
            countryInt = 1;
        else if (country.equals("AT"))
            countryInt = 2;
        else if (country.equals("BE"))
            countryInt = 3;
        else if (country.equals("BR"))
            countryInt = 4;
        else if (country.equals("BG"))
            countryInt = 5;
        else if (country.equals("CA"))
            countryInt = 6;
        else if (country.equals("CN"))
            countryInt = 7;
        else if (country.equals("HR"))
            countryInt = 8;
        else if (country.equals("CZ"))
            countryInt = 9;
        else if (country.equals("DK"))
            countryInt = 10;
        else if (country.equals("EG"))
            countryInt = 11;
        else if (country.equals("FI"))
            countryInt = 12;
        else if (country.equals("FR"))
            countryInt = 13;
        else if (country.equals("DE"))
            countryInt = 14;
        else if (country.equals("GR"))
            countryInt = 15;
        else if (country.equals("HK"))
            countryInt = 16;
        else if (country.equals("HU"))
            countryInt = 17;
        else if (country.equals("IN"))
            countryInt = 18;
        else if (country.equals("ID"))
            countryInt = 19;
        else if (country.equals("IE"))
            countryInt = 20;
        else if (country.equals("IL"))
            countryInt = 21;
        else if (country.equals("IT"))
            countryInt = 22;
        else if (country.equals("JP"))
            countryInt = 23;
        else if (country.equals("LV"))
            countryInt = 24;
        else if (country.equals("LI"))
            countryInt = 25;
        else if (country.equals("LT"))
            countryInt = 26;
        else if (country.equals("MX"))
            countryInt = 27;
        else if (country.equals("NL"))
            countryInt = 28;
        else if (country.equals("NZ"))
            countryInt = 29;
        else if (country.equals("NO"))
            countryInt = 30;
        else if (country.equals("PH"))
            countryInt = 31;
        else if (country.equals("PL"))
            countryInt = 32;
        else if (country.equals("PT"))
            countryInt = 33;
        else if (country.equals("RO"))
            countryInt = 34;
        else if (country.equals("RU"))
            countryInt = 35;
        else if (country.equals("RS"))
            countryInt = 36;
        else if (country.equals("SG"))
            countryInt = 37;
        else if (country.equals("SK"))
            countryInt = 38;
        else if (country.equals("SI"))
            countryInt = 39;
        else if (country.equals("ZA"))
            countryInt = 40;
        else if (country.equals("KR"))
            countryInt = 41;
        else if (country.equals("ES"))
            countryInt = 42;
        else if (country.equals("SE"))
            countryInt = 43;
        else if (country.equals("CH"))
            countryInt = 44;
        else if (country.equals("TW"))
            countryInt = 45;
        else if (country.equals("TH"))
            countryInt = 46;
        else if (country.equals("TR"))
            countryInt = 47;
        else if (country.equals("UA"))
            countryInt = 48;
        else if (country.equals("GB"))
            countryInt = 49;
        else if (country.equals("US"))
            countryInt = 50;
        else if (country.equals("VN"))
            countryInt = 51;
        else {
            EventLogger.logIssue("content", "country missing " + country);
            countryInt = 25;
        }
        lineup.flagId = getLocalInt("country", countryInt);
        // Both character JSON strings are handed to NinjaSnapshot together, separately from the
        // created, xp, points and upgrades fields restored below.
        NinjaSnapshot.loadSlots(getLocalString("male"), getLocalString("female"));
        Hero.player.owner.male.created = getLocalBoolean("male_ready", false);
        Hero.player.owner.female.created = getLocalBoolean("female_ready", false);
        Hero.player.owner.male.xp = getLocalInt("male_xp", 0);
        Hero.player.owner.female.xp = getLocalInt("female_xp", 0);

        // A missing points value gives each character 1 unallocated point.
        Hero.player.owner.male.unallocatedPoints = getLocalInt("male_points", 1);
        Hero.player.owner.female.unallocatedPoints = getLocalInt("female_points", 1);
        Hero.player.owner.male.upgrades = JsonUtil.fromIntArray(getLocalString("male_rollbacks"), 4);
        Hero.player.owner.female.upgrades = JsonUtil.fromIntArray(getLocalString("female_rollbacks"), 4);
        Hero.player.reputation = getLocalInt("reputation", 0);
        // Equipment.load also receives the inherited version value.
        Equipment.load(getLocalString("inventory"), version);
        ShopInventory.deserialize(getLocalString("offers"));
        // When DebugInfo.isDebug() is true, the refresh count is forced to 9 whatever was saved;
        // otherwise it defaults to 3.
        ShopInventory.stockLevel = DebugInfo.isDebug() ? 9 : getLocalInt("refreshes", 3);
        matchesCompleted = getLocalInt("matches_completed", 0);
        ZoneManager.progress =
                JsonUtil.fromIntArray(getLocalString("progress"), 6);
        TutorialScreen.tutorialDone = getSyncedInt("tutorial_seen", 0);
        // New saves start with 400 coins.
        UserSession.setCoins(getSyncedInt("coins", 400));

        String specialsString = getLocalString("specials");
        // With no saved specials, the six slots get the fixed indices 5, 2, 12, 0, 6 and 4; a
        // saved string is parsed as six ints instead.
        if (specialsString == null) {
            Hero.player.owner.slotIndices = new int[6];
            Hero.player.owner.slotIndices[0] = 5;
            Hero.player.owner.slotIndices[1] = 2;
            Hero.player.owner.slotIndices[2] = 12;
            Hero.player.owner.slotIndices[3] = 0;
            Hero.player.owner.slotIndices[4] = 6;
            Hero.player.owner.slotIndices[5] = 4;

        } else
            Hero.player.owner.slotIndices = JsonUtil.fromIntArray(specialsString, 6);
        specialsReady = getLocalBoolean("specials_ready", false);

        for (int i = 0; i <= 5; i++)
            ZoneManager.loadZone(i, getLocalString("ghost" + String.valueOf(i)));
    }

    /**
     * Marks the free version as rated, turns on autosave, then opens the store page.
     */
    public static void setRatedFree() {
        ratedFree = true;
        Game.progress.setAutoSave(true);
        Device.openStore();
    }

    @Override
    public final void migrateProgress(int read, int saved) {
        // read and saved are two separate version numbers, each checked against its own thresholds
        // below; the equipment patch runs first and receives only saved.
        Equipment.applyPatch(saved);

        // A legacy game_edition value above zero sets debugMode, and this is checked on every
        // migration rather than under a version threshold.
        if (getSyncedInt("game_edition", 0) > 0) GameDefinition.debugMode = true;

        if (read < 11) firstVersionPlayed = 10;

        if (read < 18) {
            AchievementList.score = getSyncedInt("quests_count", 0);

            // Old saves rebuild the objective score from the legacy count. A reached first objective
            // adds 3 and clears that objective's completion day.
            if (AchievementList.objectives[0].isReached()) {
                AchievementList.score += 3;
                Objective value = AchievementList.objectives[0];
                AchievementList.completionDays[value.kind] = 0;
            }
        }

        if (read < 23 && UserSession.banned)
            GameDefinition.debugMode = false;

        // Two checks on purchaseCount apply when read is below 25. A banned save with zero
        // purchases is unbanned. A save with more than three purchases while the named package is
        // installed has debugMode cleared and is banned.
        if (read < 25 && UserSession.banned &&
            PurchaseCatalog.purchaseCount == 0) {
            UserSession.unban("Restored (zero packs)");
        }
        if (read < 25 && PurchaseCatalog.purchaseCount > 3 &&
            Game.platform.isPackageInstalled("cc.madkite.freedom")) {
            GameDefinition.debugMode = false;
            UserSession.ban("IAP Piracy detected<br>(Freedom app is installed)");
        }
        // Saves before version 9 replace matchesCompleted with the lineup's average rating,
        // rounded.
        if (saved < 9) matchesCompleted =
                               Math.round(Hero.player.owner.getAverageRating(true));

        int[] mapped = ZoneManager.progress;

        if (saved < 20) ShopInventory.stockLevel += 2;

        // Replace every enemy special with the first free non-enemy one
        for (int i = 0; i <= 5; i++)
            if (Special.specialsById[Hero.player.owner.slotIndices[i]].enemy) {
                // For each enemy slot, j counts up from 0, and each candidate is written into the
                // slot before it is tested. A candidate is kept once it is not an enemy and no
                // other slot holds it. For example, if slot 2 holds an enemy and slot 3 holds 0,
                // then j=0 is rejected, and j=1 is kept if special 1 is not an enemy and no other
                // slot uses it.
                int j = 0;
                boolean valid;
                do {
                    Hero.player.owner.slotIndices[i] = j;
                    valid = !Special.specialsById[j].enemy;
                    for (int b = 0; b <= 5; b++)
                        if (b != i && Hero.player.owner.slotIndices[b] == j) valid = false;
                    j++;
                } while (!valid);
            }

        if (read < 22) PracticePacing.paused = true;
        if (saved < 22) {
            Hero.player.owner.male.unallocatedPoints++; // Add one point
            Hero.player.owner.female.unallocatedPoints++; // Add one point
        }
        if (saved < 23) PracticePacing.locked = PracticePacing.paused;
        // Playtime is estimated at 200 per match, so 50 matches give 10000.
        if (saved < 24) UserSession.playtimeMillis =
                                matchesCompleted * 200;

        if (saved < 25) {
            // A ban whose stored reason is HTML is lifted.
            if (MathUtil.isHtml(UserSession.bannedReason)) {
                UserSession.unban("html response");
            }
            ZoneManager.initialized = true;
            ShopInventory.pending = true;
            if (UserSession.getCoins() < 0) {
                UserSession.setCoins(0);
            }
            // Reputation loses 1400 and is floored at 0, so 2000 becomes 600 and 900 becomes 0.
            Hero.player.reputation = MathUtil.max(Hero.player.reputation - 1400,
                                              0);
        }
        if (saved < 26) {
            // A second cut applies only above 1000, so 1200 drops to 0 and 2500 drops to 1100,
            // while 1000 or less is kept.
            if (Hero.player.reputation > 1000) {
                Hero.player.reputation = MathUtil.max(Hero.player.reputation - 1400, 0);
            }
        }
    }

    @Override
    protected final void dropObsoleteKeys(HashMap<String, String> map, int read, int saved) {
        // Drops the legacy keys that migrateProgress reads. For saves before 25 it also drops the
        // record key, which neither serialize nor readSaveData uses.
        if (read < 25) {
            map.remove("quests_count");
            map.remove("game_edition");
        }

        if (saved < 25) {
            map.remove("record");
        }
    }
}
