/*
 * Settings save file that stores the chosen progress slot and whether sign-in was ever attempted,
 * under an empty prefix, before handing the rest to the subclass. ProgressSync builds its slot
 * prefix from progressSlot.
 */
package unnamed;

public abstract class SettingsSync extends SaveFile {
	
	public static int progressSlot;
	public static boolean loginTouched;

	public SettingsSync() {
		super(-1);
	}
	
	@Override
	protected final void beforeSave() {		
		putLocal("xe_progress_slot",progressSlot);
		putLocal("xe_login_touched",loginTouched);
		serialize();
	}

	@Override
	protected final void afterLoad() {
		// Slot 1 is used when nothing is stored.
		progressSlot = getLocalInt("xe_progress_slot", 1);
		loginTouched = getLocalBoolean("xe_login_touched", false);
		readSaveData();
	}

	public abstract void serialize();
	public abstract void readSaveData();

	public final void setAutoSave(boolean paused) {
		save(paused ? 1000 : 1, paused, false);
	}

	@Override
	public final String getSaveName() {
		return "settings";
	}
	
	@Override
	public final String getPrefix(boolean shared) {
		return "";
	}
}
