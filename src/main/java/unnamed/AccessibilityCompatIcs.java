package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Each bridge is the View.AccessibilityDelegate from newAccessibilityBridge. Every method here
 * casts it back to that type, so passing any other object throws ClassCastException.
 */
class AccessibilityCompatIcs extends AccessibilityDelegateBase {
    @Override
    public final Object newAccessibilityBridge() {
        return new View.AccessibilityDelegate();
    }

    @Override
    public Object wrapNodeProvider(AccessibilityCompat compat) {
        ScreenRef screenRef = new ScreenRef(compat);
        // The compat object is reached only through the ScreenRef wrapper.
        return new AccessibilityDelegateWrapper(screenRef);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent2(Object bridge, View host,
                                                       AccessibilityEvent event) {
        return ((View.AccessibilityDelegate) bridge)
                .dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final void onInitializeAccessibilityEvent2(Object bridge, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) bridge).onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo2(Object bridge, View host, NodeInfo info) {
        // Unwraps NodeInfo to the platform AccessibilityNodeInfo that the delegate expects.
        AccessibilityNodeInfo nodeInfo = (AccessibilityNodeInfo) info.getInfo();
        ((View.AccessibilityDelegate) bridge)
                .onInitializeAccessibilityNodeInfo(host, nodeInfo);
    }

    @Override
    public final void onPopulateAccessibilityEvent2(Object bridge, View host,
                                                AccessibilityEvent event) {
        ((View.AccessibilityDelegate) bridge).onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent2(Object bridge,
                                                    ViewGroup host, View child, AccessibilityEvent event) {
        return ((View.AccessibilityDelegate) bridge)
                .onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final void sendAccessibilityEvent2(Object bridge, View host, int eventType) {
        ((View.AccessibilityDelegate) bridge).sendAccessibilityEvent(host, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked2(Object bridge, View host,
                                                 AccessibilityEvent event) {
        ((View.AccessibilityDelegate) bridge).sendAccessibilityEventUnchecked(host, event);
    }
}
