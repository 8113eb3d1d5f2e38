/*
 * Forwards to Gravity.getAbsoluteGravity, which turns START and END into LEFT or RIGHT; in a
 * right-to-left layout, START becomes RIGHT.
 */
package unnamed;

import android.view.Gravity;

/** API 17 and up: the platform resolves the gravity for the layout direction. */
final class CompatApiV17 implements CompatApi {
	@Override
	public int getAbsoluteGravity(final int gravity, final int layoutDirection) {
		return Gravity.getAbsoluteGravity(gravity, layoutDirection);
	}
}
