/*
 * When the Play services connection fails, the activity's last known location is cleared, so
 * readers see null instead of an earlier value.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;
import com.obraren.xengine.android.XMainActivity;

public final class PlayServicesFailureListener implements OnConnectionFailedListener
{
    private XMainActivity activity;

    public PlayServicesFailureListener( XMainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onConnectionFailed( ConnectionResult result )
    {
        activity.lastLocation = null;
    }
}
