/*
 * Bridges platform accessibility callbacks to an AccessibilityCompat held by an
 * AccessibilityDelegateHolder. Each override reads holder.compat at call time and passes its
 * arguments straight through. Where the platform expects a result, the compat's result is
 * returned. Only two callbacks convert types: the node provider is unwrapped from a NodeProvider,
 * and node info is wrapped in AccessibilityNodeInfoCompat.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Framework delegate that forwards every accessibility callback to holder.compat, so one compat
 * implementation serves the platform view.
 */
public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate
{

    /**
     * Read on every callback rather than copied into this object, so it must be non-null before
     * the first callback arrives.
     */
    private AccessibilityDelegateHolder holder;

    public AccessibilityDelegateAdapter(AccessibilityDelegateHolder delegateHolder)
    {
        holder = delegateHolder;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event)
    {
        return holder.compat.dispatchPopulateAccessibilityEvent(view, event);
    }

    @Override
    public final AccessibilityNodeProvider getAccessibilityNodeProvider(View view)
    {
        NodeProvider provider = holder.compat.getAccessibilityNodeProvider(view);
        // A null NodeProvider stays null. Otherwise getProvider() supplies the platform object,
        // and the cast requires it to be an AccessibilityNodeProvider.
        return (AccessibilityNodeProvider) (provider != null ? provider.getProvider() : null);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event)
    {
        holder.compat.onInitializeAccessibilityEvent(view, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info)
    {
        // A new AccessibilityNodeInfoCompat wraps the platform node on each call, so the delegate receives the compat
        // type rather than the platform one.
        holder.compat.onInitializeAccessibilityNodeInfo(view, new AccessibilityNodeInfoCompat(info));
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event)
    {
        holder.compat.onPopulateAccessibilityEvent(view, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup group, View view, AccessibilityEvent event)
    {
        // The compat decides whether the child's event goes on up the hierarchy, and its answer is
        // returned unchanged.
        return holder.compat.onRequestSendAccessibilityEvent(group, view, event);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments)
    {
        return holder.compat.performAccessibilityAction(view, action, arguments);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int eventType)
    {
        holder.compat.sendAccessibilityEvent(view, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event)
    {
        holder.compat.sendAccessibilityEventUnchecked(view, event);
    }
}
