/*
 * Handles the result of a billing inventory query run at launch or later. Failure turns purchases
 * off, and at launch also clears the stored inventory. Success stores the inventory, turns
 * purchases on and, at launch, posts a ResetStateTask to the application.
 */
package unnamed;

import com.android.vending.utils.IabHelper;
import com.android.vending.utils.IabHelper.QueryInventoryFinishedListener;
import com.android.vending.utils.IabResult;
import com.android.vending.utils.Inventory;
import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XLibraryException;

public final class PurchaseInventoryListener implements QueryInventoryFinishedListener
{
    private XMainActivity activity;

    private final boolean isLaunch;

    public PurchaseInventoryListener( XMainActivity activity, boolean isLaunch )
    {
        this.activity = activity;

        this.isLaunch = isLaunch;
    }


    @Override
    public final void onQueryInventoryFinished( IabResult result, Inventory inventory )
    {
        // If the static billing helper is null, the result is ignored and purchase state is left
        // as it was.
        if( XMainActivity.billingHelper == null ) return;

        XMainActivity.billingHelper.b();

        if( result.isFailure() )
        {
            if( isLaunch )
            {
                activity.inventory = null;
            }

            StoreCatalog.purchasesEnabled = false;

            // Handle failure to query inventory
            if(    !isLaunch
                || result.getResponse() != 6
                )
            {
                if( result.getResponse() == -1003 )
                {
                    UserSession.ban("IAP Piracy suspect<br>(purchase verification failed)");
                }
                else if( result.getResponse() != -1001 )
                {
                    new XLibraryException(
                            "Billing",
                            IabHelper.getResponseDesc( result.getResponse() )
                    + " (launch:" + String.valueOf(isLaunch) + ")").report();
                }
            }
        }
        else
        {
            activity.inventory = inventory;

            StoreCatalog.purchasesEnabled = true;

            // The reset task is posted so that it runs later on the application thread.
            if( isLaunch ) Game.app.postRunnable(new ResetStateTask());
            if( isLaunch && DebugInfo.isDebug() )
            {
                XMainActivity.billingHelper.b();

                // Handle every owned non-consumable item
                for(StoreItem item : Game.store.items)
                {
                    if( !item.consumable && activity.inventory.c( item.id ) )
                    {
                        XMainActivity.billingHelper.a( activity.inventory.b( item.id ), null );
                    }
                }
            }
        }
    }
}
