/*
 * Forwards every View.AccessibilityDelegate callback to the object in holder.ref. The field is
 * read again on each call, so whatever holder.ref refers to at that moment receives it. The two
 * boolean callbacks return that target's answer unchanged. Only the node-info callback converts
 * its argument before passing it on.
 */
package unnamed;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {

    //<editor-fold desc="FIELDS">

    private ScreenRef holder;

    //</editor-fold>

    public AccessibilityDelegateWrapper(ScreenRef holder) {
        // The holder is kept rather than its ref, so each callback resolves holder.ref when it
        // fires.
        this.holder = holder;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        // The result is the target's alone; the platform's own delegate behaviour is not invoked.
        return this.holder.ref.dispatchPopulateAccessibilityEvent(view, event);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        this.holder.ref.onInitializeAccessibilityEvent(view, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        // The platform node info is wrapped in AccessibilityNodeInfoCompat before it is passed on, so the target
        // never receives the raw platform object.
        this.holder.ref.onInitializeAccessibilityNodeInfo(view, new AccessibilityNodeInfoCompat(info));
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        this.holder.ref.onPopulateAccessibilityEvent(view, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup group, View child, AccessibilityEvent event) {
        return this.holder.ref.onRequestSendAccessibilityEvent(group, child, event);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int eventType) {
        this.holder.ref.sendAccessibilityEvent(view, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
        this.holder.ref.sendAccessibilityEventUnchecked(view, event);
    }
}
