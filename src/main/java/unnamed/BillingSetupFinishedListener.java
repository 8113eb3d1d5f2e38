/*
 * Completes in-app billing setup. When IabHelper delivers its result,
 * StoreCatalog.billingSupported records whether billing can be used, and billing starts when it
 * can.
 */
package unnamed;

import com.android.vending.utils.IabHelper;
import com.android.vending.utils.IabHelper$OnIabSetupFinishedListener;
import com.android.vending.utils.IabResult;
import com.obraren.xengine.android.XMainActivity;

final class BillingSetupFinishedListener
    implements IabHelper$OnIabSetupFinishedListener
{

    private BillingSetupRunnable setupRunnable;

    BillingSetupFinishedListener(BillingSetupRunnable billingsetuprunnable)
    {
        setupRunnable = billingsetuprunnable;
    }

    @Override
    public final void a(IabResult iabresult)
    {
        // If XMainActivity.billingHelper was cleared before the result arrived, the result is
        // ignored and billingSupported keeps its earlier value.
        if (XMainActivity.billingHelper != null)
        {
            // This is called on both paths, before the result is examined.
            XMainActivity.billingHelper.b();
            if (iabresult.c())
            {
                StoreCatalog.billingSupported = true;
                XMainActivity.billingHelper.a(DebugInfo.isDebug());
                try
                {
                    // Any exception from startBilling(true) turns billing off, even though
                    // iabresult.c() was true.
                    XMainActivity.instance.startBilling(true);
                }
                catch (Exception exception)
                {
                    // The error is logged only while the PlatformBridge reports being online;
                    // billing is turned off either way.
                    if (setupRunnable.billingHolder.isOnline())
                    {
                        EventLogger.logLibraryError("Billing", (new StringBuilder("setup failed ")).append(exception.getMessage()).toString(), false);
                    }
                    StoreCatalog.billingSupported = false;
                }
                return;
            }
            if (setupRunnable.billingHolder.isOnline())
            {
                EventLogger.logLibraryError("Billing", (new StringBuilder("setup failed ")).append(IabHelper.a(iabresult.a())).toString(), false);
            }
            StoreCatalog.billingSupported = false;
        }
    }
}
