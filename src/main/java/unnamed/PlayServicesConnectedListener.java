package unnamed;

import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.obraren.xengine.android.XMainActivity;

public final class PlayServicesConnectedListener implements ConnectionCallbacks
{
    private XMainActivity activity;

    public PlayServicesConnectedListener( XMainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onDisconnected() {}

    /**
     * Stores the location client's last location on the activity. onDisconnected does nothing.
     */
    @Override
    public final void onConnected()
    {
        // Store the last known location
        activity.lastLocation = activity.locationClient.getLastLocation();
    }
}
