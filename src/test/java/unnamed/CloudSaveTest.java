/*
 * Tests AppState cloud slot 0 through a signed-in GameHost. cloud loads and decodes the slot, and
 * stamped renews a copy's integrity stamp with SaveFile's private checksum so that the game
 * accepts the copy. The first test writes a richer copy, signs out and back in, accepts the sync
 * dialog and expects that copy to be taken. It then plants an unstamped newer copy and expects it
 * to be reported as damaged and deleted. The second test writes from two clients and checks which
 * copy loadCloudState keeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.common.api.GoogleApiClient;

import com.obraren.xengine.android.XMainActivity;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Progress saves go to AppState slot 0 while signed in; a newer cloud copy replaces the local one after sign-in, a damaged one is deleted; conflicts keep the higher increment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class CloudSaveTest {
	/** Skips the class where libGDX's natives don't load, before the cleanup below could load them. */
	@BeforeClass
	public static void natives() {
		GameHost.assumeNatives();
	}

	/** Later tests should not find this run's cloud copy (the AppState stand-in keeps slots for the run). */
	@After
	public void forgetCloudCopy() {
		AppStateManager.delete(XMainActivity.instance.signInHelper.getApiClient(), 0);
	}
	private static HashMap<String, String> cloud(final GoogleApiClient client) throws Exception {
		final Object[] data = {null};
		// The result is read right after setResultCallback, so this relies on the callback having
		// run by then; otherwise data stays null and null is returned.
		AppStateManager.load(client, 0).setResultCallback(result -> data[0] = ((StateResult) result).getLoadedResult().getLocalData());
		// Returns null when the slot holds nothing, as after a delete; otherwise the UTF-8 JSON is
		// turned into a map.
		return data[0] == null ? null : JsonUtil.fromJsonMap(new String((byte[]) data[0], "UTF-8"));
	}

	/** The copy's bytes with its integrity stamp renewed, as the game stamps a save. */
	private static byte[] stamped(final HashMap<String, String> copy) throws Exception {
		// The old stamp is removed first so that the checksum covers only the other entries.
		copy.remove("xe_file_integrity");
		final Method checksum = SaveFile.class.getDeclaredMethod("computeChecksum", HashMap.class);
		checksum.setAccessible(true);
		copy.put("xe_file_integrity", (String) checksum.invoke(null, copy));
		return JsonUtil.toJson(copy).getBytes("UTF-8");
	}

	@Test
	public void savesToTheCloudAndTakesANewerCopyAfterSignIn() throws Exception {
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		final int coins = UserSession.getCoins();
		UserSession.signIn(null);
		SignInTest.frames(host, 2);
		final GoogleApiClient client = host.activity.signInHelper.getApiClient();

		// Another device played on: its copy holds more coins and a higher increment.
		UserSession.setCoins(coins + 1234);
		// Raising the increment by 5000 marks the copy as newer than the local save, and turning
		// auto-save on writes it to the cloud.
		Game.progress.increment += 5000;
		Game.progress.setAutoSave(true);
		assertEquals(String.valueOf(Game.progress.increment), cloud(client).get("xe_file_increment"));
		// The local values go back down while auto-save is off, so the cloud keeps the richer
		// copy.
		UserSession.setCoins(coins);
		Game.progress.increment -= 5000;
		Game.progress.setAutoSave(false);
		assertEquals(String.valueOf(coins + 1234), cloud(client).get("coins"));

		UserSession.signOut();
		SignInTest.frames(host, 2);
		UserSession.signIn(null);
		SignInTest.frames(host, 2);
		// The sync dialog keeps the game paused until it is answered.
		assertTrue(GameManager.paused);
		assertEquals(Localizer.get("xe_cloud_synchronize_title"), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		SignInTest.answer(host, AlertDialog.BUTTON_NEUTRAL);
		// Frames are stepped for up to 60 s until the cloud coins arrive, so a slow load fails the
		// assert instead of hanging the test.
		final long end = System.nanoTime() + 60000000000L;
		while (UserSession.getCoins() != coins + 1234 && System.nanoTime() < end)
			host.frame();
		assertEquals(coins + 1234, UserSession.getCoins());
		assertFalse(GameManager.paused);

		// A newer copy whose stamp doesn't match is reported as damaged and deleted, never taken.
		SaveLoadTest.menu(host);
		final HashMap<String, String> damaged = cloud(client);
		// These entries are changed without a new stamp, so the checksum no longer matches.
		damaged.put("coins", "9999");
		damaged.put("xe_file_increment", String.valueOf(Game.progress.increment + 5000));
		AppStateManager.update(client, 0, JsonUtil.toJson(damaged).getBytes("UTF-8"));
		UserSession.signOut();
		SignInTest.frames(host, 2);
		UserSession.signIn(null);
		SignInTest.frames(host, 2);
		assertEquals(Localizer.get("xe_savefile_corrupted_title"), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		// Unlike a sync, the damage report leaves the game unpaused and the coins unchanged.
		assertFalse(GameManager.paused);
		assertEquals(coins + 1234, UserSession.getCoins());
		assertNull(cloud(client));
	}

	@Test
	public void aConflictKeepsTheCopyWithTheHigherIncrement() throws Exception {
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		UserSession.signIn(null);
		SignInTest.frames(host, 2);
		final GoogleApiClient client = host.activity.signInHelper.getApiClient();
		// A second client stands for another device writing the same slot.
		final GoogleApiClient otherDevice = new GoogleApiClient.Builder(host.activity).build();
		Game.progress.setAutoSave(true);
		final HashMap<String, String> copy = cloud(client);

		// The stored copy is older than this device's: the copy written over it wins.
		copy.put("xe_file_increment", String.valueOf(Game.progress.increment - 10));
		// The copy's increment is 10 below the local one and it is written once from each client;
		// the second write, carrying xe_lastdevice "other", is expected to win.
		AppStateManager.update(client, 0, JsonUtil.toJson(copy).getBytes("UTF-8"));
		copy.put("xe_lastdevice", "other");
		AppStateManager.update(otherDevice, 0, JsonUtil.toJson(copy).getBytes("UTF-8"));
		// The conflict between the two writes is expected to be resolved by this load.
		Game.platform.loadCloudState(0);
		assertEquals("other", cloud(client).get("xe_lastdevice"));
		assertFalse(GameManager.paused);

		// The stored copy is newer: it is kept and replaces the local data.
		copy.put("xe_file_increment", String.valueOf(Game.progress.increment + 10));
		copy.put("xe_lastdevice", "newer");
		// This copy is stamped so that it passes the integrity check; the older one written after
		// it from the other client is not stamped.
		AppStateManager.update(client, 0, stamped(copy));
		copy.put("xe_lastdevice", "older");
		AppStateManager.update(otherDevice, 0, JsonUtil.toJson(copy).getBytes("UTF-8"));
		Game.platform.loadCloudState(0);
		assertEquals("newer", cloud(client).get("xe_lastdevice"));
		// The game is left paused once the newer copy is kept.
		assertTrue(GameManager.paused);
	}
}
