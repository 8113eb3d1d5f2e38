/*
 * Shows the session adapter in the given activity. If showing throws, the stack trace is printed,
 * the adapter is marked FINISHED, and its status listener gets onFailedToShow with a null
 * argument.
 */
package unnamed;

import android.app.Activity;

import com.heyzap.mediation.adapter.SessionAdapter;

public final class SessionShowTask implements Runnable {
   private SessionAdapter adapter;
   private final Activity activity;

   public SessionShowTask(SessionAdapter adapter, Activity activity) {
      this.adapter = adapter;
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         this.adapter.show(this.activity);
      } catch (Exception e) {
         e.printStackTrace();
         this.adapter.setState(SessionAdapter.SessionState.FINISHED);
         this.adapter.getOnStatusListener().onFailedToShow(null);
      }

   }
}
