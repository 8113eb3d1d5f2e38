/*
 * Resolves a gravity value against a layout direction by delegating to an implementation picked by
 * the Android API level when the class loads.
 */
package unnamed;

import android.os.Build;

public final class GravityCompat {
    /**
     * Chosen once at class load; API 17 and up get the V17 implementation.
     */
    private static CompatApi impl = (Build.VERSION.SDK_INT >= 17) ? new CompatApiV17() : new CompatApiLegacy();

    public static int getAbsoluteGravity (int gravity, int layoutDirection) {
        return impl.getAbsoluteGravity(gravity, layoutDirection);
    }
}
