package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Environment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J6: the progress file is saved to the preferences and the external backup, and loaded back; the
 * copy with the higher xe_file_increment wins, a bad checksum wipes that copy and shows the
 * corrupted dialog, and a file from a newer version asks for an update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SaveLoadTest {
	/** The real activity without a surface: the platform, preferences, files and strings, as at boot. */
	static GameActivity startActivity() {
		GameHost.assumeNatives();
		ShadowAlertDialog.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** The title of the dialog the game showed last, once the posted dialogs have run. */
	static String latestDialogTitle() {
		ShadowLooper.idleMainLooper();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle());
	}

	private SharedPreferences prefs;

	@Before
	public void boot() {
		prefs = startActivity().getSharedPreferences(GameDefinition.instance.getCompactName(false) + "_progress", 0);
		Localizer.loadStrings();
		JsonUtil.initGson();
		Game.progress.initialize();
	}

	@Test
	public void progressSurvivesSaveAndLoad() {
		UserSession.setPoints(1234);
		GameDefinition.debugMode = true;
		Game.progress.setAutoSave(true);
		assertTrue(Game.files.external(SaveFile.getBackupDirectory() + "/progress.bak").exists());

		UserSession.setPoints(0);
		GameDefinition.debugMode = false;
		Game.progress.load();
		assertEquals(1234, UserSession.getPoints());
		assertTrue(GameDefinition.debugMode);
		assertEquals(null, latestDialogTitle());
	}

	@Test
	public void higherIncrementWinsAndCorruptCopyIsWiped() {
		UserSession.setPoints(100);
		Game.progress.setAutoSave(true);
		// A later save to the preferences only: its increment is higher than the backup's.
		UserSession.setPoints(200);
		Game.progress.setAutoSave(false);
		Game.progress.load();
		assertEquals(200, UserSession.getPoints());

		// The preferences copy gets damaged: it is wiped, the dialog shows, the backup wins.
		prefs.edit().putString("serialized", prefs.getString("serialized", "").replace("200", "900")).commit();
		Game.progress.load();
		assertEquals(100, UserSession.getPoints());
		assertEquals("Save file damaged", latestDialogTitle());
		assertFalse(prefs.contains("serialized"));
	}

	@Test
	public void saveFromNewerVersionAsksForUpdate() throws Exception {
		final Field field = GameDefinition.class.getDeclaredField("versionInfo");
		field.setAccessible(true);
		final VersionInfo info = (VersionInfo) field.get(null);
		UserSession.setPoints(300);
		info.versionCode++;
		try {
			Game.progress.setAutoSave(false);
		} finally {
			info.versionCode--;
		}
		UserSession.setPoints(0);
		Game.progress.load();
		assertEquals("Update available", latestDialogTitle());
		assertEquals(0, UserSession.getPoints());
	}
}
