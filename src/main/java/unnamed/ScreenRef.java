/*
 * Holds one AccessibilityCompat reference, fixed at construction in a package-visible final field.
 */
package unnamed;

public final class ScreenRef
{
	final AccessibilityCompat ref;

	ScreenRef(AccessibilityCompat record)
	{
		this.ref = record;
	}
}
