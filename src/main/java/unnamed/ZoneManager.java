package unnamed;

import com.obraren.xengine.graph.XScreen;

/**
 * Holds six zones, and advanceProgress caps each zone's progress at 8.
 */
public final class ZoneManager {
	public static int[] progress = new int[6];
	private static int current = 0;
	public static LeagueLevel[] zones = new LeagueLevel[6];

	public static boolean initialized = false;

	public static void setCurrent(int newZoneIndex) {
		ZoneManager.current = newZoneIndex;
	}

	public static int getCurrent() {
		return ZoneManager.current;
	}

	public static LeagueLevel getCurrentZone() {
		return ZoneManager.zones[ZoneManager.current];
	}

	public static int findClosestZone() {
		float smallestDist = 10000;
		float playerAverage = Hero.player.owner.getAverageRating(true);
		int closestIdx = 0;
		for(int i = 5; i >= 0; --i) {
			// The gap is computed before the availability check, so all six zones and their
			// lineups must exist. Scanning from 5 down with a strict comparison lets the lower
			// index win a tie. If no zone qualifies, 0 is returned.
			float diff = Math.abs(zones[i].matchSetup.getAverageRating(false) - playerAverage);
			if(zones[i].isAvailable() && !zones[i].isMastered() && diff < smallestDist) {
				smallestDist = diff;
				closestIdx = i;
			}
		}
		return closestIdx;
	}

	public static String getPlaceholderLevel() {
		return String.valueOf(74);
	}

	public static void advanceProgress() {
		// advance mastery level
		if(ZoneManager.progress[ZoneManager.current] < 8)
			++ZoneManager.progress[ZoneManager.current];
		// Total mastery tops out at 48 across six zones. Every threshold already reached calls its
		// unlock again on each later advance, not only when first crossed.
		int mastery = 0;
		for(int i = 0; i <= 5; ++i)
			mastery += ZoneManager.progress[i];
		if(mastery >= 8)
			AchievementIds.challenges1.unlock();
		if(mastery >= 16)
			AchievementIds.challenges2.unlock();
		if(mastery >= 24)
			AchievementIds.challenges3.unlock();
		if(mastery >= 32)
			AchievementIds.challenges4.unlock();
		if(mastery >= 40)
			AchievementIds.challenges5.unlock();
	}

	public static float getDifficulty(Match match) {
		// Practice matches always use a fixed difficulty of 0.5.
		return match.isPractice() ? 0.5f : zones[current].matchSetup.ratio;
	}

	public static void refreshZones(boolean withMatchInProgress, boolean withoutMatchInProgress, int initialPanel, boolean preload,
	                                boolean reopenMenu) {
		for(int i = 0; i <= 5; ++i) {
			// && binds tighter than ||, so a zone is initialized when it has a match in progress
			// and withMatchInProgress is set, or when it has none and withoutMatchInProgress is set.
			if(zones[i].hasMatchInProgress() && withMatchInProgress || !zones[i].hasMatchInProgress() && withoutMatchInProgress) {
				if(preload) {
					zones[i].matchSetup.preloadAssets(false, false);
				}
				zones[i].initialize();
			}
		}
		
		// return to the menu
		if(reopenMenu)
			XScreen.changeScreen(new MainMenuScreen(initialPanel, false), false);
		
		// always reset the page index to the closest zone
		LeagueScreen.selectedLeague = ZoneManager.findClosestZone();
	}

	// reuses same object memory spaces if they exist, create them if they don't
	public static void loadZone(int index, String statsJson) {
		// A missing entry at index recreates all six zones, replacing any already loaded.
		if(ZoneManager.zones[index] == null) {
			ZoneManager.zones[0] = new LeagueLevel(0, "Blackwater Refuge", 8);
			ZoneManager.zones[1] = new LeagueLevel(1, "Tundra's Border", 8);
			ZoneManager.zones[2] = new LeagueLevel(2, "Wadi Desert", 10);
			ZoneManager.zones[3] = new LeagueLevel(3, "Mist Plateau", 10);
			ZoneManager.zones[4] = new LeagueLevel(4, "Northern Lights", 12);
			ZoneManager.zones[5] = new LeagueLevel(5, "Deep Jungle", 12);
		}
		// Empty or nameless stats fall back to a fresh MatchStats and keep the existing
		// matchSetup. Only stats with both names rebuild the lineup.
		if(statsJson == null || statsJson.equals(""))
			zones[index].matchStats = new MatchStats();
		else {
			zones[index].matchStats = MatchStats.gson.fromJson(statsJson, MatchStats.class);
			if(zones[index].matchStats.maleName == null || zones[index].matchStats.femaleName == null)
				zones[index].matchStats = new MatchStats();
			else {
				zones[index].matchSetup = new Lineup(false, true, false);
				zones[index].matchSetup.male.load(zones[index].matchStats.maleName);
				zones[index].matchSetup.female.load(zones[index].matchStats.femaleName);
				zones[index].matchSetup.flagId = zones[index].matchStats.country;
				zones[index].matchSetup.slotIndices = zones[index].matchStats.specialValues;
			}
		}
	}

	public static String getZoneStatsJson(int index) {
		return ZoneManager.zones[index].matchStats.toJson();
	}

}
