/*
 * Handles the end of consuming a purchase that was taken from the activity's inventory.
 */
package unnamed;

import com.android.vending.utils.IabHelper;
import com.android.vending.utils.IabHelper$OnConsumeFinishedListener;
import com.android.vending.utils.IabResult;
import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XLibraryException;

final class LocalConsumeFinishedListener
    implements IabHelper$OnConsumeFinishedListener
{

    private final String sku;

    LocalConsumeFinishedListener(String s)
    {
        sku = s;
    }

    @Override
    public final void a(IabResult iabresult)
    {
        if (XMainActivity.billingHelper != null)
        {
            XMainActivity.billingHelper.b();
            // When iabresult.d() is true, a message built from IabHelper.a(iabresult.a()) and the
            // SKU is reported. Otherwise billing restarts through startBilling(false), which
            // ServerConsumeFinishedListener does not do.
            if (iabresult.d())
            {
                (new XLibraryException("Billing", (new StringBuilder(String.valueOf(IabHelper.a(iabresult.a())))).append(" (").append(sku).append(", server)").toString())).report();
            } else
            {
                XMainActivity.instance.startBilling(false);
            }
        }
    }
}
