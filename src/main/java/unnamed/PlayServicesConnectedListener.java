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
    public final void b() {}

    /**
     * r_() stores the location client's last location on the activity. b() does nothing.
     */
    @Override
    public final void r_()
    {
        // Store the last known location
        activity.lastLocation = activity.locationClient.a();
    }
}
