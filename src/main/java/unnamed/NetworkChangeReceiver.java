/*
 * On each broadcast, gets an object from a static method, passes it the receiving context, then
 * calls its notifyObservers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkChangeReceiver extends BroadcastReceiver {
	@Override public final void onReceive(Context context, Intent intent) {
		com.chartboost.sdk.impl.ax connectivity = com.chartboost.sdk.impl.ax.a();
		connectivity.a(context);
		connectivity.notifyObservers();
	}
}
