/*
 * Bridges compat accessibility calls to the platform's View.AccessibilityDelegate. A new bridge
 * wraps an AccessibilityCompat in a holder inside an AccessibilityDelegateAdapter. The other calls
 * cast the stored delegate and forward to it, wrapping any node provider in NodeProvider.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Delegates arrive as Object and are cast to View.AccessibilityDelegate, so passing any other type
 * throws ClassCastException.
 */
final class AccessibilityCompatJellyBean extends AccessibilityCompatIcs
{
	@Override
	public final Object newAccessibilityDelegateBridge(final AccessibilityCompat compat)
	{
		AccessibilityDelegateHolder holder = new AccessibilityDelegateHolder(compat);
		return new AccessibilityDelegateAdapter(holder);
	}
	
	@Override
	public final NodeProvider getAccessibilityNodeProvider(Object delegate, final View source)
	{
		final AccessibilityNodeProvider provider =
		((View.AccessibilityDelegate) delegate).getAccessibilityNodeProvider(source);
		// A null platform provider stays null rather than being wrapped.
		return provider != null ? new NodeProvider(provider) : null;
	}
	
	@Override
	public final boolean performAccessibilityAction(Object delegate, View source,
			int action, Bundle data){
		// The action id and the arguments bundle pass through untouched, and the delegate's answer
		// is returned as it is.
		return ((View.AccessibilityDelegate) delegate).performAccessibilityAction(source, action, data);
	}
}
