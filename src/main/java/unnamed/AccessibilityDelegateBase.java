/*
 * Supplies do-nothing defaults for an accessibility delegate API whose methods take the delegate
 * object as their first argument. Factories and the node-provider getter return null, the dispatch
 * and action queries return false, and the remaining callbacks do nothing. A static helper reads
 * the application's manifest meta-data bundle through the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateBase {
   /**
    * The constructor is package-private, so only classes in this package can create or extend this
    * class.
    */
   AccessibilityDelegateBase() {
   }

   public Object newAccessibilityDelegateDefaultImpl() {
      return null;
   }

   public Object newAccessibilityDelegateBridge(AccessibilityCompat compat) {
      return null;
   }

   public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
      return false;
   }

   public void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
   }

   public void onInitializeAccessibilityNodeInfo(Object delegate, View host, AccessibilityNodeInfoCompat info) {
   }

   public void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
   }

   public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup group, View child, AccessibilityEvent event) {
      // Returning true lets a child's event request go on, so by default nothing is blocked.
      return true;
   }

   public void sendAccessibilityEvent(Object delegate, View host, int eventType) {
   }

   public void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event) {
   }

   public NodeProvider getAccessibilityNodeProvider(Object delegate, View host) {
      return null;
   }

   public boolean performAccessibilityAction(Object delegate, View host, int action, Bundle arguments) {
      return false;
   }

   public static Bundle getApplicationMetaData(Context context) {
      try {
         // GET_META_DATA is needed for metaData to be filled in, and the bundle can still be null
         // when the manifest declares no meta-data.
         return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      } catch (PackageManager.NameNotFoundException e) {
         // A missing package is logged and reported as null rather than thrown, so callers must
         // check for null.
         Log.e("AppLovinSdk", "Unable to retrieve application metadata", e);
         return null;
      }
   }
}
