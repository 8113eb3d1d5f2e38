/*
 * Stands in for the device around the real GameActivity under Robolectric. The constructor sets up
 * the activity, swaps a GL proxy into AndroidGraphics and the Gdx statics, and sizes the surface.
 * Tests then drive the game only through frame, runUntil and tap. Each of these renders frames and
 * moves the main looper's clock 16 ms per frame, and lastScreen lets frame print each change of
 * screen once.
 */
package unnamed;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.obraren.xengine.graph.XScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the device's part for the real activity under Robolectric: a do-nothing GL renderer, the
 * surface, frames, touches and the clock. Prints each screen that the game enters.
 */
public final class GameHost {
	public static final int WIDTH = 800, HEIGHT = 480;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	public final AndroidGraphics graphics;
	/**
	 * A field initializer runs before the constructor body, so the proxy already exists when the
	 * constructor hands it to AndroidGraphics and Gdx.
	 */
	private final Object gl = renderer();
	private XScreen lastScreen;

	/** libGDX 1.3.1 ships desktop natives for x86 only: camera, texture, font and batch code needs them. */
	public static void assumeNatives() {
		final String arch = System.getProperty("os.arch");
		// An assumption, not an assertion: on an architecture without "86" or "amd64" in its name
		// the test is skipped rather than failed.
		Assume.assumeTrue("libGDX 1.3.1 natives load only on x86", arch.contains("86") || arch.contains("amd64"));
	}

	public GameHost() throws Exception {
		assumeNatives();
		// What a device has and Robolectric lacks: media info for MediaPlayer (the music) and the
		// sticky battery broadcast. Tracks last a day, so that no looping track reaches its end (where
		// Robolectric's player spins without letting the main looper idle).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
		// setup takes the activity through create, start, postCreate, resume and visible.
		this.controller = Robolectric.buildActivity(GameActivity.class).setup();
		this.activity = this.controller.get();
		// Sent as sticky, so any later receiver of the battery action gets level 80 of scale 100
		// at once.
		this.activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
		this.graphics = (AndroidGraphics) this.activity.getGraphics();
		// The gl20 field is private, so reflection puts the proxy where AndroidGraphics reads it.
		final Field field = AndroidGraphics.class.getDeclaredField("gl20");
		field.setAccessible(true);
		field.set(this.graphics, this.gl);
		Gdx.gl = Gdx.gl20 = (GL20) this.gl;
		// Sizes the surface to the design size, so design coordinates and touch coordinates match
		// one to one.
		this.graphics.onSurfaceChanged((GL10) this.gl, WIDTH, HEIGHT);
	}

	/** One frame: posted runnables, input and render, then the clock moves on. */
	public void frame() {
		this.graphics.onDrawFrame((GL10) this.gl);
		// Runs the main-looper tasks due within the next 16 ms and moves its clock on by that
		// much, about one frame at 60 per second.
		ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		if (XScreen.currentScreen != this.lastScreen) {
			this.lastScreen = XScreen.currentScreen;
			System.out.println("screen: " + (this.lastScreen == null ? null : this.lastScreen.getClass().getSimpleName()));
		}
	}

	/**
	 * Runs frames until the current screen is of the given class, for at most maxSeconds of real
	 * time (assets load on libGDX's loader thread); null if it never shows.
	 */
	public <T extends XScreen> T runUntil(final Class<T> screen, final int maxSeconds) {
		// The long literal keeps the product out of int arithmetic, where any maxSeconds above 2
		// would overflow.
		final long end = System.nanoTime() + maxSeconds * 1000000000L;
		while (!screen.isInstance(XScreen.currentScreen) && System.nanoTime() < end)
			this.frame();
		return screen.isInstance(XScreen.currentScreen) ? screen.cast(XScreen.currentScreen) : null;
	}

	/** A tap at design coordinates (the surface has the design size). */
	public void tap(final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		// Flips y from design space, with its origin at the bottom, to Android touch space, with
		// its origin at the top: y 100 becomes 380.
		final float screenY = HEIGHT - y;
		this.graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, screenY, 0));
		// A frame runs after the down event and again after the up event, so the game sees them in
		// separate frames; up is stamped 50 ms after down.
		this.frame();
		this.graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, screenY, 0));
		this.frame();
	}

	/** A GL 2.0 renderer that draws nothing: non-zero ids, and shaders that compile and link. */
	private static Object renderer() {
		// A one-element array lets the lambda bump the counter. Ids start at 1, so no object ever
		// gets 0, which GL reserves for no object.
		final int[] ids = {0};
		return Proxy.newProxyInstance(GameHost.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> {
			final String name = method.getName();
			final Class<?> type = method.getReturnType();
			if (name.startsWith("glGen") || name.startsWith("glCreate")) {
				if (type == int.class)
					return ++ids[0];
				// In the buffer form of glGen*, args[0] is the count and args[1] the buffer.
				// Values are put at absolute indexes from its current position, which does not
				// move: with the counter at 3 and a count of 2, the buffer gets 4 and 5.
				final IntBuffer buffer = (IntBuffer) args[1];
				for (int i = 0; i < (Integer) args[0]; i++)
					buffer.put(buffer.position() + i, ++ids[0]);
				return null;
			}
			// Writes 1 for any compile or link status query, so every shader compiles and every
			// program links; other queries fall through to the defaults below.
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
				return null;
			}
			// Object methods reach the handler too; answering by identity keeps the proxy usable
			// as a key in hash-based collections.
			if (name.equals("equals"))
				return proxy == args[0];
			if (name.equals("hashCode"))
				return System.identityHashCode(proxy);
			if (type == String.class)
				return "";
			if (type == int.class)
				return 0;
			if (type == boolean.class)
				return false;
			return null;
		});
	}
}
