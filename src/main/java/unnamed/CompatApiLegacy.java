/*
 * Maps relative gravity to absolute gravity on old platforms.
 */
package unnamed;

/** Below API 17 there is no layout direction: the relative flag is dropped. */
final class CompatApiLegacy implements CompatApi {
	@Override
	public int getAbsoluteGravity(final int gravity, final int layoutDirection) {
		// Clearing the bit turns START into LEFT and END into RIGHT, as in a left-to-right layout;
		// layoutDirection is ignored.
		return gravity & ~android.view.Gravity.RELATIVE_LAYOUT_DIRECTION;
	}
}
