/*
 * Starts the purchase flow for one StoreItem with the given payload. The result goes to a
 * PurchaseFinishedListener that can reach this runnable's PlatformBridge.
 */
package unnamed;

import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XSafetyException;

final class PurchaseRunnable
    implements Runnable
{

    /**
     * Read by PurchaseFinishedListener to store a consumable purchase as pending.
     */
    PlatformBridge billingHolder;
    private final StoreItem item;
    private final String payload;

    PurchaseRunnable(PlatformBridge billingmanager, StoreItem storeitem, String s)
    {
        billingHolder = billingmanager;
        item = storeitem;
        payload = s;
    }

    @Override
    public final void run()
    {
        try
        {
            XMainActivity.billingHelper.b();
            PurchaseFinishedListener purchasefinishedlistener = new PurchaseFinishedListener(this, item);
            XMainActivity.billingHelper.a(XMainActivity.instance, item.id, purchasefinishedlistener, payload);
            return;
        }
        catch (Exception exception)
        {
            // billingHelper.b() is also called when launching throws, before the exception is
            // reported.
            XMainActivity.billingHelper.b();
            (new XSafetyException(exception)).report();
        }
    }
}
