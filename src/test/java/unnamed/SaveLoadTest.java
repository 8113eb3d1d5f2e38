package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Environment;

import com.obraren.xengine.graph.XScreen;

import java.lang.reflect.Field;
import java.net.BindException;

import server.GameServerStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The progress file is saved to the preferences and the external backup, and loaded back; the
 * copy with the higher xe_file_increment wins, a bad checksum wipes that copy and shows the
 * corrupted dialog, and a file from a newer version asks for an update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SaveLoadTest {
	/** The game booted into its main menu, with external storage (for the backups) mounted. */
	static GameHost boot() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final GameHost host = new GameHost();
		menu(host);
		// Clears dialogs left over from booting, so latestDialogTitle only sees those the test
		// itself causes.
		ShadowAlertDialog.reset();
		return host;
	}

	/** Runs frames (for at most 2 minutes) until a main menu has loaded and shows a panel. */
	static MainMenuScreen menu(final GameHost host) {
		// Two minutes in nanoseconds; after a timeout, the assertion below fails the test instead
		// of the loop running forever.
		final long end = System.nanoTime() + 120000000000L;
		while (!(XScreen.currentScreen instanceof MainMenuScreen && ((MainMenuScreen) XScreen.currentScreen).currentPanel != null)
				&& System.nanoTime() < end)
			host.frame();
		assertTrue(((MainMenuScreen) XScreen.currentScreen).currentPanel != null);
		return (MainMenuScreen) XScreen.currentScreen;
	}

	/** Waits (bounded) for the game's threads of that class, then runs frames for what they posted. */
	static void finish(final GameHost host, final Class<? extends Thread> type) throws InterruptedException {
		// Thread.getAllStackTraces lists every live thread, so workers of the given class are
		// found without holding a reference to them. Each join waits at most 20 seconds and
		// returns at once for a thread that has already ended.
		for (final Thread thread : Thread.getAllStackTraces().keySet())
			if (type.isInstance(thread))
				thread.join(20000);
		// Three frames let the game run what the threads posted before the test reads the result.
		for (int i = 0; i < 3; i++)
			host.frame();
	}

	/** The title of the dialog the game showed last, once the posted dialogs have run. */
	static String latestDialogTitle() {
		// Idles the main looper so posted dialogs are shown before the latest one is read. With no
		// dialog since the last reset, the result is null.
		ShadowLooper.idleMainLooper();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(Shadows.shadowOf(dialog).getTitle());
	}

	/** The game server's stand-in on its settings' port, with the test's own entries. */
	static GameServerStub server(final String... entries) throws Exception {
		GameServerStub server = null;
		// Another test run on this machine may hold the port for a while.
		for (final long end = System.nanoTime() + 60000000000L; server == null; Thread.sleep(200))
			try {
				server = new GameServerStub("stubs/server/gameserver.properties", 8080);
			} catch (final BindException busy) {
				if (System.nanoTime() > end)
					throw busy;
			}
		// Entries come as key, value pairs, so the argument count must be even: ("promo.giftcode",
		// "gift") sets one property.
		for (int i = 0; i < entries.length; i += 2)
			server.data.setProperty(entries[i], entries[i + 1]);
		return server;
	}

	private SharedPreferences prefs;

	@Before
	public void load() throws Exception {
		// The progress preferences are named from the game's compact name plus "_progress"; the
		// tests edit the stored copy through this handle.
		prefs = boot().activity.getSharedPreferences(GameDefinition.instance.getCompactName(false) + "_progress", 0);
	}

	@Test
	public void progressSurvivesSaveAndLoad() {
		UserSession.setCoins(1234);
		Hero.player.reputation = 2000;
		GameDefinition.debugMode = true;
		Game.progress.setAutoSave(true);
		// A save with auto-save on writes the external backup as well, as progress.bak under the
		// backup directory.
		assertTrue(Game.files.external(SaveFile.getBackupDirectory() + "/progress.bak").exists());

		// Values are zeroed so that load() has to restore them from the saved copy.
		UserSession.setCoins(0);
		Hero.player.reputation = 0;
		GameDefinition.debugMode = false;
		Game.progress.load();
		assertEquals(1234, UserSession.getCoins());
		assertEquals(2000, Hero.player.reputation);
		assertTrue(GameDefinition.debugMode);
		// A clean load shows no dialog.
		assertEquals(null, latestDialogTitle());
	}

	@Test
	public void higherIncrementWinsAndCorruptCopyIsWiped() {
		UserSession.setCoins(100);
		Game.progress.setAutoSave(true);
		// A later save to the preferences only: its increment is higher than the backup's.
		UserSession.setCoins(200);
		Game.progress.setAutoSave(false);
		Game.progress.load();
		assertEquals(200, UserSession.getCoins());

		// The preferences copy gets damaged: it is wiped, the dialog shows, the backup wins.
		prefs.edit().putString("serialized", prefs.getString("serialized", "").replace("200", "900")).commit();
		Game.progress.load();
		assertEquals(100, UserSession.getCoins());
		assertEquals("Save file damaged", latestDialogTitle());
		assertFalse(prefs.contains("serialized"));
	}

	@Test
	public void saveFromNewerVersionAsksForUpdate() throws Exception {
		// versionInfo is a private static field, so it is read through reflection with a null
		// owner, and the object it holds is changed in place.
		final Field field = GameDefinition.class.getDeclaredField("versionInfo");
		field.setAccessible(true);
		final VersionInfo info = (VersionInfo) field.get(null);
		UserSession.setCoins(300);
		// Stamps the save with a version one higher than the running code; the finally block puts
		// it back so later code sees the real version.
		info.versionCode++;
		try {
			Game.progress.setAutoSave(false);
		} finally {
			info.versionCode--;
		}
		UserSession.setCoins(0);
		Game.progress.load();
		assertEquals("Update available", latestDialogTitle());
		// The refused load keeps the zeroed coins instead of the saved 300.
		assertEquals(0, UserSession.getCoins());
	}
}
