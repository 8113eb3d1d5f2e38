/*
 * Creates the IabHelper and starts its setup, passing a BillingSetupFinishedListener that receives
 * the outcome.
 */
package unnamed;

import com.android.vending.utils.IabHelper;
import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XSafetyException;

final class BillingSetupRunnable
    implements Runnable
{

    PlatformBridge billingHolder;

    BillingSetupRunnable(PlatformBridge billingmanager)
    {
        billingHolder = billingmanager;
    }

    @Override
    public final void run()
    {
        // On an emulator, or without a billing key, nothing is created and billingSupported keeps
        // its earlier value.
        if (!XMainActivity.isEmulator() && XMainActivity.instance.getBillingKey() != null)
        {
            XMainActivity.billingHelper = new IabHelper(XMainActivity.instance, XMainActivity.instance.getBillingKey());
            try
            {
                XMainActivity.billingHelper.a(new BillingSetupFinishedListener(this));
            }
            catch (NullPointerException nullpointerexception)
            {
                // A NullPointerException only turns billing off, while any other exception is also
                // reported as an XSafetyException.
                StoreCatalog.billingSupported = false;
            }
            catch (Exception exception)
            {
                StoreCatalog.billingSupported = false;
                (new XSafetyException(exception)).report();
            }
        }
    }
}
