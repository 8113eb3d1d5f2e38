/*
 * Checks that the game's clock offset is recomputed from a local SNTP responder on resume, and
 * that with no responder a failed sync leaves the offset at 0 and arms a retry. The offset, the
 * retry count and the retry action are Device statics shared across boots, so settle waits for
 * stray TimeSyncThreads and clears the libGDX timers before and after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.SaveLoadTest.finish;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.SntpResponderStub;

/** The game's clock is synced with the time server (TimeSyncThread, Commons Net's NTPUDPClient). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class TimeSyncTest {
	/** Earlier boots' syncs and retries (they had no responder) must not count here, nor these later. */
	@Before
	@After
	public void settle() throws InterruptedException {
		for (final Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof TimeSyncThread)
				thread.join(20000);
		if (Gdx.app != null)
			Timer.instance().clear();
	}

	/** Boot syncs; when the game resumes, the clock is synced again (here 1 day off before). */
	@Test
	public void resumeSyncsTheClock() throws Exception {
		// Port 123 is NTP's standard port.
		final SntpResponderStub responder = new SntpResponderStub(123);
		try {
			final GameHost host = SaveLoadTest.boot();
			finish(host, TimeSyncThread.class);
			// One day in milliseconds (86 400 000). After the resync, the offset must be under one
			// minute.
			Device.timeOffset = 86400000L;
			host.controller.pause();
			host.controller.resume();
			host.frame();
			finish(host, TimeSyncThread.class);
			assertTrue(Math.abs(Device.timeOffset) < 60000L);
			// Five retries left after a successful sync, against four after the one failed attempt
			// in the next test.
			assertEquals(5, Device.retriesLeft);
		} finally {
			responder.close();
		}
	}

	@Test
	public void noAnswerTakesTheRetryPath() throws Exception {
		Device.retryAction = null;
		final GameHost host = SaveLoadTest.boot();
		finish(host, TimeSyncThread.class);
		assertEquals(4, Device.retriesLeft);
		assertNotNull(Device.retryAction);
		assertEquals(0, Device.timeOffset);
	}
}
