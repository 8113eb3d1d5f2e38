package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Forwards accessibility calls to a delegate chosen by the platform version.
 */
public class AccessibilityCompat {
    /**
     * Created once from the chosen delegate and passed to every forwarded call.
     */
    private static final Object sharedState;
    private static AccessibilityDelegateBase delegate;
    private Object impl;

    static {
        // The delegate is chosen once per process, with separate implementations for API 16 and
        // up, API 14 to 15, and below 14.
        int version = Build.VERSION.SDK_INT;

        if (version >= 16) {
            delegate = new AccessibilityDelegateBridge();
        } else if (version >= 14) {
            delegate = new AccessibilityCompatIcs();
        } else {
            delegate = new AccessibilityDelegateBase();
        }

        // Must follow delegate selection, since the shared state comes from the chosen delegate.
        sharedState = delegate.newAccessibilityBridge();
    }

    public AccessibilityCompat() {
        // Each instance gets its own wrapped object from the delegate, which getImpl returns.
        impl = AccessibilityCompat.delegate.wrapNodeProvider(this);
    }

    final Object getImpl() {
        return impl;
    }

    /**
     * Each call is forwarded with the shared state; a subclass overrides one to change it.
     */
    public void sendAccessibilityEvent(final View view, final int eventType) {
        delegate.sendAccessibilityEvent2(sharedState, view, eventType);
    }

    public void sendAccessibilityEventUnchecked(final View view, final AccessibilityEvent event) {
        delegate.sendAccessibilityEventUnchecked2(sharedState, view, event);
    }

    public boolean dispatchPopulateAccessibilityEvent(final View view, final AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent2(sharedState, view, event);
    }

    public void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent2(sharedState, view, event);
    }

    public void onPopulateAccessibilityEvent(final View view, final AccessibilityEvent event) {
        delegate.onPopulateAccessibilityEvent2(sharedState, view, event);
    }

    public void onInitializeAccessibilityNodeInfo(final View view, final NodeInfo info) {
        delegate.onInitializeAccessibilityNodeInfo2(sharedState, view, info);
    }

    public boolean onRequestSendAccessibilityEvent(final ViewGroup group, final View child,
                                                   final AccessibilityEvent event) {
        return delegate.onRequestSendAccessibilityEvent2(sharedState, group, child, event);
    }

    public NodeProvider getAccessibilityNodeProvider(final View view) {
        return delegate.getAccessibilityNodeProvider2(sharedState, view);
    }

    public boolean performAccessibilityAction(final View view, final int action, final Bundle arguments) {
        return delegate.performAccessibilityAction2(sharedState, view, action, arguments);
    }
}
