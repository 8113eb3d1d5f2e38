/*
 * Fetches ad-network credentials as JSON from the stored URI and passes the "networks" array to
 * the NetworkManager; call() returns true only when that succeeds. fetchCredentials blocks on the
 * handler's monitor for at most five seconds, and a missing or failed response makes fetchNetworks
 * fall back to addHeyzapAdapter.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.heyzap.http.SyncJsonHttpResponseHandler;
import com.heyzap.internal.APIClient;
import com.heyzap.internal.Logger;
import com.heyzap.mediation.NetworkManager;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialsFetcher implements Callable {
   private NetworkManager networkManager;
   private Activity activity;
   private Uri uri;

   @Override
   public final Object call() throws Exception {
      return this.fetchNetworks();
   }

   public CredentialsFetcher(NetworkManager networkManager, Activity activity, Uri uri) {
      this.networkManager = networkManager;
      this.activity = activity;
      this.uri = uri;
   }

   private Boolean fetchNetworks() throws Exception {
      // Looper.prepare throws if the thread already has a Looper, hence the check.
      if(Looper.myLooper() == null) {
         Looper.prepare();
      }

      JSONObject response = this.fetchCredentials();
      Boolean result;
      if(response == null) {
         this.networkManager.addHeyzapAdapter(this.activity);
         result = false;
      } else {
         try {
            JSONArray networks = response.getJSONArray("networks");
            this.networkManager.setNetworks(this.activity, networks);
            return true;
         } catch (JSONException e) {
            e.printStackTrace();
         }
         result = false;
      }

      return result;
   }

   private JSONObject fetchCredentials() {
      SyncJsonHttpResponseHandler handler = new SyncJsonHttpResponseHandler();
      synchronized(handler) {
         try {
            APIClient.get(this.activity, this.uri.toString(), handler);
            // wait() requires the handler's monitor, hence the synchronized block. It returns on
            // notify or after 5000 ms, and the handler is read in either case.
            handler.wait(5000L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

      JSONObject response;
      if(handler.hasError()) {
         if(handler.getError() != null) {
            Logger.format("(CREDENTIALS) Unable to fetch credentials: %s", handler.getError());
         }
         response = null;
      } else {
         response = handler.getResponse();
      }

      return response;
   }
}
