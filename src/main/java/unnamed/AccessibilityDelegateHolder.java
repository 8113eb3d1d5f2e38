/*
 * Holds the AccessibilityCompat that an AccessibilityDelegateAdapter forwards every callback to.
 */
package unnamed;

public final class AccessibilityDelegateHolder
{

    final AccessibilityCompat compat;

    AccessibilityDelegateHolder(AccessibilityCompat accessibilityCompat)
    {
        compat = accessibilityCompat;
    }
}
