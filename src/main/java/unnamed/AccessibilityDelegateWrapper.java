package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Forwards each platform accessibility callback to the object held in the ScreenRef. ref is read
 * on every call, so replacing it redirects all later callbacks.
 */
public final class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {

    //<editor-fold desc="FIELDS">

    private ScreenRef wrapper;

    //</editor-fold>

    public AccessibilityDelegateWrapper(ScreenRef reference) {
        this.wrapper = reference;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        // Returns whatever the target reports, so the target decides whether the event is
        // consumed.
        return this.wrapper.ref.dispatchPopulateAccessibilityEvent(view, event);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        this.wrapper.ref.onInitializeAccessibilityEvent(view, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        // The platform node info is wrapped in NodeInfo before it is passed on, so the target
        // never receives the raw platform object.
        this.wrapper.ref.onInitializeAccessibilityNodeInfo(view, new NodeInfo(info));
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        AccessibilityCompat compat = this.wrapper.ref;
        compat.onPopulateAccessibilityEvent(view, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup group, View parent, AccessibilityEvent event) {
        // The target's result decides whether the child's event is sent on up the hierarchy.
        return this.wrapper.ref.onRequestSendAccessibilityEvent(group, parent, event);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int eventType) {
        AccessibilityCompat compat = this.wrapper.ref;
        compat.sendAccessibilityEvent(view, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
        AccessibilityCompat compat = this.wrapper.ref;
        compat.sendAccessibilityEventUnchecked(view, event);
    }
}
