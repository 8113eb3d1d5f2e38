/*
 * Handles the outcome of a purchase flow for one StoreItem. When iabresult.d() is true, the result
 * code decides between doing nothing, a ban and a log entry. Otherwise, a purchase whose d()
 * differs from ProgressSync.payload is passed to billingHelper.a with no listener and ends in a
 * ban. Any other purchase calls MenuController.openScreen with the item and, outside debug mode,
 * is sent to analytics. Consumable items are kept in the PlatformBridge's pendingPurchase for
 * ConsumePurchaseRunnable, while other items restart billing at once.
 */
package unnamed;

import com.android.vending.utils.IabHelper$OnIabPurchaseFinishedListener;
import com.android.vending.utils.IabResult;
import com.android.vending.utils.Purchase;
import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XSafetyException;

final class PurchaseFinishedListener
    implements IabHelper$OnIabPurchaseFinishedListener
{

    private final StoreItem item;
    private PurchaseRunnable purchaseRunnable;

    PurchaseFinishedListener(PurchaseRunnable purchaserunnable, StoreItem storeitem)
    {
        purchaseRunnable = purchaserunnable;
        item = storeitem;
    }

    @Override
    public final void a(IabResult iabresult, Purchase purchase)
    {
        if (XMainActivity.billingHelper != null)
        {
            XMainActivity.billingHelper.b();
            if (iabresult.d())
            {
                // Code -1005 leaves the method without any action, -1003 bans the user, and any
                // other code is logged.
                if (iabresult.a() != -1005)
                {
                    if (iabresult.a() == -1003)
                    {
                        UserSession.ban("IAP Piracy suspect<br>(purchase verification failed)");
                        return;
                    } else
                    {
                        EventLogger.logLibraryError("Billing", (new StringBuilder("onIabPurchaseFinished: ")).append(iabresult.b()).toString(), false);
                        return;
                    }
                }
            } else
            if (!purchase.d().equals(ProgressSync.payload))
            {
                XMainActivity.billingHelper.a(purchase, null);
                UserSession.ban("IAP Piracy suspect<br>(wrong purchase payload)");
                return;
            } else
            {
                MenuController.openScreen(item, 0);
                if (item.consumable)
                {
                    // ConsumePurchaseRunnable later consumes this purchase when its SKU matches.
                    purchaseRunnable.billingHolder.pendingPurchase = purchase;
                }
                if (!item.consumable)
                {
                    XMainActivity.instance.startBilling(false);
                }
                if (!DebugInfo.isDebug())
                {
                    StoreItem storeitem = item;
                    EventBuilder eventbuilder = (new EventBuilder("billing", "purchase success")).setValue(storeitem.id);
                    // durationSeconds carries the price in hundredths; for example, a price of 2.5
                    // gives 250.
                    eventbuilder.durationSeconds = (long)(storeitem.price * 100D);
                    eventbuilder.send();
                    storeitem = item;
                    // A tracking failure is reported, but it does not undo the purchase handling
                    // done above.
                    try
                    {
                        Game.tracker.reset();
                        Game.transactionBuilder.a(purchase.b());
                        // The transaction amount is 70 percent of the price, so 2.5 becomes 1.75,
                        // while the item keeps the full price; both are in EUR.
                        Game.transactionBuilder.a(storeitem.price * 0.7D);
                        Game.transactionBuilder.b("EUR");
                        Game.itemBuilder.a(purchase.b());
                        Game.itemBuilder.b(storeitem.id);
                        Game.itemBuilder.c(storeitem.id);
                        Game.itemBuilder.e(storeitem.consumable ? "consumable" : "upgrade");
                        Game.itemBuilder.a(storeitem.price);
                        Game.itemBuilder.b();
                        Game.itemBuilder.f("EUR");
                        Game.tracker.a(Game.transactionBuilder.a());
                        Game.tracker.a(Game.itemBuilder.a());
                    }
                    catch (Exception exception)
                    {
                        (new XSafetyException(exception)).report();
                    }
                }
                return;
            }
        }
    }
}
