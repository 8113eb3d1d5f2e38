/*
 * Adapts the compat accessibility-delegate calls to the platform View.AccessibilityDelegate. One
 * method creates a plain platform delegate, and another wraps an AccessibilityCompat in a
 * ScreenRef and hands it to an AccessibilityDelegateWrapper. The rest cast the opaque delegate
 * object back and forward the host, child, event or node arguments unchanged to the matching
 * platform method. Return values from the platform calls are passed straight back to the caller.
 */
package unnamed;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Each delegate is the View.AccessibilityDelegate from newAccessibilityDelegateDefaultImpl. Every
 * method here casts it back to that type, so passing any other object throws ClassCastException.
 */
class AccessibilityCompatIcs extends AccessibilityDelegateBase {
    @Override
    public final Object newAccessibilityDelegateDefaultImpl() {
        // Returns a fresh delegate on each call; its methods give the platform's default
        // accessibility behaviour, which the forwarding methods below then invoke.
        return new View.AccessibilityDelegate();
    }

    @Override
    public Object newAccessibilityDelegateBridge(AccessibilityCompat compat) {
        // The compat object is first held in a ScreenRef, and only that reference reaches the
        // wrapper, so on this path the wrapper does not receive the AccessibilityCompat directly.
        ScreenRef screenRef = new ScreenRef(compat);
        return new AccessibilityDelegateWrapper(screenRef);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(Object delegate, View host,
                                                       AccessibilityEvent event) {
        return ((View.AccessibilityDelegate) delegate)
                .dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).onInitializeAccessibilityEvent(host, event);
    }

    /**
     * Only the node-info argument needs conversion, because the events and views passed to the
     * other methods are platform types already.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(Object delegate, View host, AccessibilityNodeInfoCompat info) {
        // Unwraps the compat node info to the platform AccessibilityNodeInfo that the delegate expects.
        AccessibilityNodeInfo nodeInfo = (AccessibilityNodeInfo) info.getImpl();
        ((View.AccessibilityDelegate) delegate)
                .onInitializeAccessibilityNodeInfo(host, nodeInfo);
    }

    @Override
    public final void onPopulateAccessibilityEvent(Object delegate, View host,
                                                AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(Object delegate,
                                                    ViewGroup host, View child, AccessibilityEvent event) {
        return ((View.AccessibilityDelegate) delegate)
                .onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final void sendAccessibilityEvent(Object delegate, View host, int eventType) {
        ((View.AccessibilityDelegate) delegate).sendAccessibilityEvent(host, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(Object delegate, View host,
                                                 AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).sendAccessibilityEventUnchecked(host, event);
    }
}
