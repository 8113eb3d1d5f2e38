/*
 * Consumes the purchase for one SKU. It prefers the PlatformBridge's pending purchase and falls
 * back to the activity's inventory, and the outcome goes to a listener that carries the SKU.
 */
package unnamed;

import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XLibraryException;

final class ConsumePurchaseRunnable
    implements Runnable
{

    private PlatformBridge billingHelper;
    private final String sku;

    ConsumePurchaseRunnable(PlatformBridge billingmanager, String s)
    {
        billingHelper = billingmanager;
        sku = s;
    }

    @Override
    public final void run()
    {
        if (XMainActivity.billingHelper != null)
        {
            // The pending purchase is used only when its c() equals sku; a mismatch falls through
            // to the inventory check.
            if (billingHelper.pendingPurchase != null && billingHelper.pendingPurchase.c().equals(sku))
            {
                XMainActivity.billingHelper.a(billingHelper.pendingPurchase, new ServerConsumeFinishedListener(sku));
            } else
            if (StoreCatalog.purchasesEnabled && XMainActivity.instance.inventory.c(sku))
            {
                XMainActivity.billingHelper.a(XMainActivity.instance.inventory.b(sku), new LocalConsumeFinishedListener(sku));
            } else
            {
                (new XLibraryException("Billing", (new StringBuilder("Consume failed (")).append(sku).append(", not found)").toString())).report();
            }
            // Cleared after every branch, including a mismatch or a not-found report.
            billingHelper.pendingPurchase = null;
        }
    }
}
