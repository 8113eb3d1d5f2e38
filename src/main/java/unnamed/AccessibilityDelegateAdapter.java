package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Framework delegate that forwards every accessibility callback to holder.delegate, so one compat
 * implementation serves the platform view.
 */
public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate
{

    private AccessibilityDelegateHolder holder;

    public AccessibilityDelegateAdapter(AccessibilityDelegateHolder accessibilitydelegatecompat)
    {
        holder = accessibilitydelegatecompat;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        return holder.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityevent);
    }

    @Override
    public final AccessibilityNodeProvider getAccessibilityNodeProvider(View view)
    {
        // The compat delegate returns a NodeProvider wrapper, but the framework needs the platform
        // object inside it. A null wrapper becomes null, meaning no custom provider.
        NodeProvider provider = holder.delegate.getAccessibilityNodeProvider(view);
        return (AccessibilityNodeProvider) (provider != null ? provider.getProvider() : null);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        holder.delegate.onInitializeAccessibilityEvent(view, accessibilityevent);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilitynodeinfo)
    {
        // A new NodeInfo wraps the platform node on each call, so the delegate receives the compat
        // type rather than the platform one.
        holder.delegate.onInitializeAccessibilityNodeInfo(view, new NodeInfo(accessibilitynodeinfo));
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        holder.delegate.onPopulateAccessibilityEvent(view, accessibilityevent);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewgroup, View view, AccessibilityEvent accessibilityevent)
    {
        return holder.delegate.onRequestSendAccessibilityEvent(viewgroup, view, accessibilityevent);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle)
    {
        return holder.delegate.performAccessibilityAction(view, i, bundle);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int i)
    {
        holder.delegate.sendAccessibilityEvent(view, i);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityevent)
    {
        holder.delegate.sendAccessibilityEventUnchecked(view, accessibilityevent);
    }
}
