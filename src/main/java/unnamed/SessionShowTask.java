package unnamed;

import android.app.Activity;

import com.heyzap.mediation.adapter.SessionAdapter;
import com.heyzap.mediation.adapter.SessionAdapter$SessionState;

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
         SessionAdapter.access$4(this.adapter, SessionAdapter$SessionState.FINISHED);
         this.adapter.getOnStatusListener().onFailedToShow(null);
      }

   }
}
