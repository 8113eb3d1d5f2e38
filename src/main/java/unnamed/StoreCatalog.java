/*
 * Catalog base: refresh starts a new item list, lets the subclass create its items, then starts
 * platform billing. StoreItem.purchase reads the static flags, purchase time and cooldown to
 * decide whether a purchase may begin.
 */
package unnamed;

import java.util.ArrayList;

public abstract class StoreCatalog {
	public static boolean billingSupported = false;
	public static boolean purchasesEnabled = false;
	public static long lastPurchaseTime = 0; // Timestamp de la última compra
	public static boolean freedomBlocked = false;
	/**
	 * StoreItem.purchase multiplies this by 1000 before comparing it with milliseconds.
	 */
	public static int cooldownSeconds = 10;
	
	public ArrayList<StoreItem> items;
	
	/**
	 * items must exist before buildItems, because each StoreItem constructor adds itself to
	 * Game.store.items. Resetting lastPurchaseTime clears the purchase cooldown.
	 */
	public final void refresh() {
		items = new ArrayList<>();
		lastPurchaseTime = 0;
		buildItems();
		Game.platform.setupBilling();
	}
		
	public final ArrayList<String> getItemIds() {
		ArrayList<String> itemIds = new ArrayList<>();
		for (StoreItem item : items) {
			itemIds.add(item.id);
		}
		return itemIds;
	}
	
	public final void checkOwned() {
		// At most one owned consumable is handled per call. It either opens its screen when the
		// payload verifies or is consumed, and later items wait for another call.
		boolean pendingShown = false;
		for(StoreItem item : items) {
			String id = item.id;
			if(!pendingShown && item.consumable && Game.platform.isOwned(id)) {
				if(Game.platform.verifyPayload(id)) {
					MenuController.openScreen(item, 1);
					pendingShown = true;
					continue;
				} else {
					item.consume();
					pendingShown = true;	
				}
			}
		}
	}
	
	public abstract void onTier(int tier);
	public abstract void grantItem(StoreItem item, int grantedTier);
	public abstract void onItemPurchased(String itemId);
	public abstract void onBillingReady();
	
	public abstract void buildItems();
}
