/*
 * Handles the end of consuming the PlatformBridge's pending purchase.
 */
package unnamed;

import com.android.vending.utils.IabHelper;
import com.android.vending.utils.IabHelper$OnConsumeFinishedListener;
import com.android.vending.utils.IabResult;
import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XLibraryException;

final class ServerConsumeFinishedListener
    implements IabHelper$OnConsumeFinishedListener
{

    private final String sku;

    ServerConsumeFinishedListener(String s)
    {
        sku = s;
    }

    @Override
    public final void a(IabResult iabresult)
    {
        if (XMainActivity.billingHelper != null)
        {
            XMainActivity.billingHelper.b();
            // Only the case where iabresult.d() is true is acted on, by reporting the SKU. Unlike
            // LocalConsumeFinishedListener, this listener does not restart billing afterwards.
            if (iabresult.d())
            {
                (new XLibraryException("Billing", (new StringBuilder(String.valueOf(IabHelper.a(iabresult.a())))).append(" (").append(sku).append(", server)").toString())).report();
            }
        }
    }
}
