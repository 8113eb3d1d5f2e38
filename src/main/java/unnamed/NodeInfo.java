package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps the platform node info handed to a delegate. */
public class NodeInfo {
	private final AccessibilityNodeInfo info;

	public NodeInfo(final AccessibilityNodeInfo info) {
		this.info = info;
	}

	public Object getInfo() {
		return this.info;
	}
}
