/*
 * CompatApiLegacy and CompatApiV17 implement this for older and newer platforms.
 */
package unnamed;

/** The version-specific part of GravityCompat: resolves relative gravity against a layout direction. */
interface CompatApi {
	int getAbsoluteGravity(int gravity, int layoutDirection);
}
