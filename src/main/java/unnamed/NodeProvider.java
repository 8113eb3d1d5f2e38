/*
 * Keeps the accessibility node provider it is given and returns it typed as Object, so callers
 * cast it back.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/** Wraps the platform node provider that a delegate hands back. */
public class NodeProvider {
	private final AccessibilityNodeProvider provider;

	public NodeProvider(final AccessibilityNodeProvider provider) {
		this.provider = provider;
	}

	public Object getProvider() {
		return this.provider;
	}
}
