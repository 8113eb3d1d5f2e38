/*
 * Save file for player progress. Before each save it copies debug, device, session, ban and
 * playtime state into synced and local keys, then lets the subclass serialize its own data; after
 * each load it reads the same keys back before the subclass reads its data. Keys sit under a
 * prefix built from Game.saveVersion and SettingsSync.progressSlot, so each slot keeps its own
 * values. Migration and pruning of old keys are passed to the subclass together with the static
 * slotVersion, which afterLoad fills.
 */
package unnamed;

import java.util.HashMap;

public abstract class ProgressSync extends SaveFile {

	public static int firstVersionPlayed;
	public static String payload;
	protected static int slotVersion = 0;

	public ProgressSync() {
		super(0);
	}

	@Override	
	public final void beforeSave() {
		
		putSynced("xe_premium", GameDefinition.debugMode);

		putSynced("xe_lastdevice", Device.getPlatformId());

		// The key name depends on Game.saveVersion, and afterLoad uses the same test, so both
		// sides must change together.
		putSynced(Game.saveVersion >= 2 ? "xe_installation" : "xe_crashreport_id", UserSession.installationId);
		putSynced("xe_testgroup", UserSession.testGroup);
		putSynced("xe_payload", payload);
		putSynced("xe_banned", UserSession.banned);
		putSynced("xe_banned_reason", UserSession.bannedReason);

		putLocal("xe_slot_version", GameDefinition.getVersionCode());
		putLocal("xe_playtime", UserSession.getPlaytime());
		putLocal("xe_promo_redeemed", JsonUtil.toJson(Game.promoCodes));


		serialize();
	}

	@Override	
	public final void afterLoad() {
		
		GameDefinition.debugMode = getSyncedFlag("xe_premium");
		
		getSyncedString("xe_lastdevice", Device.getPlatformId());
		UserSession.installationId = getSyncedLong(Game.saveVersion >= 2 ? "xe_installation" : "xe_crashreport_id", RandomUtil.nextLong());
		Game.platform.setCrashValue("installation", String.valueOf(UserSession.installationId));
		UserSession.testGroup = getSyncedInt("xe_testgroup", RandomUtil.nextIntRange(1, 6));
		
		payload = getSyncedString("xe_payload", "void");
		// A debug build never comes up banned, whatever the stored flag says.
		UserSession.banned = !DebugInfo.isDebug() && getSyncedFlag("xe_banned");
		UserSession.bannedReason = getSyncedString("xe_banned_reason", "");
			
		slotVersion = getLocalInt("xe_slot_version", version);
		UserSession.playtimeMillis = getLocalLong("xe_playtime");
		Game.promoCodes = JsonUtil.fromJsonList(getLocalString("xe_promo_redeemed"));

		readSaveData();
	}
	
	protected abstract void migrateProgress(int fileVersion, int slotVersion);

	protected abstract void dropObsoleteKeys(HashMap<String, String> map, int fileVersion, int slotVersion);
	protected abstract void serialize();
	protected abstract void readSaveData();

	public final void setAutoSave(boolean paused) {
		// Paused passes 1000 rather than 1 as the first argument and true for both flags;
		// SettingsSync passes false as its last flag.
		super.save(paused ? 1000 : 1, paused, paused);
	}

	@Override
	public final void migrate(int loadedVersion) {
		migrateProgress(loadedVersion, slotVersion);
	}
	
	@Override
	public final void onLoaded(HashMap<String, String> pairs,int loadedVersion) {
		dropObsoleteKeys(pairs,loadedVersion, slotVersion);
	}

	@Override
	public final String getSaveName() {
		return "progress";
	}


	@Override
	public final String getPrefix(boolean shared) {
		// Example: with saveVersion 2 and slot 3 the slot prefix is slot3_ and the shared prefix
		// is shared_; below version 2 they become s3_ and an empty string.
		return shared ? Game.saveVersion >= 2 ? "shared_" : ""
				: (Game.saveVersion >= 2 ? "slot" : "s") + SettingsSync.progressSlot + "_";
	}

}
