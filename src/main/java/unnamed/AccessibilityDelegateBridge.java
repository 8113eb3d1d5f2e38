package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Delegates arrive as Object and are cast to View.AccessibilityDelegate, so passing any other type
 * throws ClassCastException.
 */
final class AccessibilityDelegateBridge extends AccessibilityCompatIcs
{
	@Override
	public final Object wrapNodeProvider(final AccessibilityCompat compat)
	{
		AccessibilityDelegateHolder holder = new AccessibilityDelegateHolder(compat);
		return (Object) new AccessibilityDelegateAdapter(holder);
	}
	
	@Override
	public final NodeProvider getAccessibilityNodeProvider2(Object someDelegate, final View source)
	{
		final AccessibilityNodeProvider provider =
		((View.AccessibilityDelegate) someDelegate).getAccessibilityNodeProvider(source);
		// A null platform provider stays null rather than being wrapped.
		return provider != null ? new NodeProvider(provider) : null;
	}
	
	@Override
	public final boolean performAccessibilityAction2(Object someDelegate, View source,
			int action, Bundle data){
		return ((View.AccessibilityDelegate) someDelegate).performAccessibilityAction(source, action, data);
	}
}
