/*
 * Every test that names this shadow in @Config gets three AndroidGraphics methods replaced.
 * checkGL20 always returns true, and pause and destroy return at once without doing anything.
 */
package unnamed;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** No GL thread runs under Robolectric: GL 2.0 is taken as there, and pause/destroy don't wait for it. */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void pause() {
	}

	@Implementation
	protected void destroy() {
	}
}
