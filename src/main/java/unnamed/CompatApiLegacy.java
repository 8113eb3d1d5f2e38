package unnamed;

/** Below API 17 there is no layout direction: the relative flag is dropped. */
final class CompatApiLegacy implements CompatApi {
	@Override
	public int compute(final int flags, final int value) {
		return flags & ~android.view.Gravity.RELATIVE_LAYOUT_DIRECTION;
	}
}
