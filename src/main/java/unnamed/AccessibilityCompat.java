package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Forwards accessibility calls to an implementation chosen by the platform version.
 */
public class AccessibilityCompat {
    /**
     * The platform's default delegate, created once by the chosen implementation and passed to
     * every forwarded call.
     */
    private static final Object defaultDelegate;
    private static AccessibilityDelegateBase impl;
    private Object bridge;

    static {
        // The implementation is chosen once per process, with separate implementations for API 16 and
        // up, API 14 to 15, and below 14.
        int version = Build.VERSION.SDK_INT;

        if (version >= 16) {
            impl = new AccessibilityCompatJellyBean();
        } else if (version >= 14) {
            impl = new AccessibilityCompatIcs();
        } else {
            impl = new AccessibilityDelegateBase();
        }

        // Must follow the selection, since the default delegate comes from the chosen implementation.
        defaultDelegate = impl.newAccessibilityDelegateDefaultImpl();
    }

    public AccessibilityCompat() {
        // Each instance gets its own bridge from the implementation, which getBridge returns.
        bridge = AccessibilityCompat.impl.newAccessibilityDelegateBridge(this);
    }

    final Object getBridge() {
        return bridge;
    }

    /**
     * Each call is forwarded with the default delegate; a subclass overrides one to change it.
     */
    public void sendAccessibilityEvent(final View view, final int eventType) {
        impl.sendAccessibilityEvent(defaultDelegate, view, eventType);
    }

    public void sendAccessibilityEventUnchecked(final View view, final AccessibilityEvent event) {
        impl.sendAccessibilityEventUnchecked(defaultDelegate, view, event);
    }

    public boolean dispatchPopulateAccessibilityEvent(final View view, final AccessibilityEvent event) {
        return impl.dispatchPopulateAccessibilityEvent(defaultDelegate, view, event);
    }

    public void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent event) {
        impl.onInitializeAccessibilityEvent(defaultDelegate, view, event);
    }

    public void onPopulateAccessibilityEvent(final View view, final AccessibilityEvent event) {
        impl.onPopulateAccessibilityEvent(defaultDelegate, view, event);
    }

    public void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfoCompat info) {
        impl.onInitializeAccessibilityNodeInfo(defaultDelegate, view, info);
    }

    public boolean onRequestSendAccessibilityEvent(final ViewGroup group, final View child,
                                                   final AccessibilityEvent event) {
        return impl.onRequestSendAccessibilityEvent(defaultDelegate, group, child, event);
    }

    public NodeProvider getAccessibilityNodeProvider(final View view) {
        return impl.getAccessibilityNodeProvider(defaultDelegate, view);
    }

    public boolean performAccessibilityAction(final View view, final int action, final Bundle arguments) {
        return impl.performAccessibilityAction(defaultDelegate, view, action, arguments);
    }
}
