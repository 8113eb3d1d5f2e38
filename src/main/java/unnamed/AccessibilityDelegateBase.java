package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Base delegate with no-op defaults that return null, false, or true for send requests. Subclasses
 * override only the calls they support.
 */
public class AccessibilityDelegateBase {
   AccessibilityDelegateBase() {
   }

   public Object newAccessibilityBridge() {
      return null;
   }

   public Object wrapNodeProvider(AccessibilityCompat compat) {
      return null;
   }

   public boolean dispatchPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
      return false;
   }

   public void onPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
   }

   public void onInitializeAccessibilityNodeInfo2(Object delegate, View host, NodeInfo info) {
   }

   public void onInitializeAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
   }

   public boolean onRequestSendAccessibilityEvent2(Object delegate, ViewGroup group, View child, AccessibilityEvent event) {
      // Returning true lets the event continue to be sent.
      return true;
   }

   public void sendAccessibilityEvent2(Object delegate, View host, int eventType) {
   }

   public void sendAccessibilityEventUnchecked2(Object delegate, View host, AccessibilityEvent event) {
   }

   public NodeProvider getAccessibilityNodeProvider2(Object delegate, View host) {
      return null;
   }

   public boolean performAccessibilityAction2(Object delegate, View host, int action, Bundle arguments) {
      return false;
   }

   /**
    * Returns null when the package is not found. Android also leaves metaData null when the
    * manifest declares none, so callers must check for null either way.
    */
   public static Bundle getApplicationMetaData(Context context) {
      Object fallback = null;

      try {
         // 128 = PackageManager.GET_META_DATA
         Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
         return metaData;
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("AppLovinSdk", "Unable to retrieve application metadata", e);
         return (Bundle)fallback;
      }
   }
}
