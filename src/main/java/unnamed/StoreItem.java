/*
 * Purchasable item that registers itself in Game.store.items when built and sends purchase and
 * consume requests to the platform.
 */
package unnamed;

public class StoreItem {
	
	public double price;
	public boolean consumable;
	public String id;
	public String label;

	/**
	 * Adds itself to Game.store.items, so the catalog's list must already exist.
	 */
	public StoreItem(String itemId, double itemPrice, boolean consumablePurchase, String itemLabel) {
		id = itemId;
		price = itemPrice;
		consumable = consumablePurchase;
		label = itemLabel;

		Game.store.items.add(this);
	}
	
	public final void consume() {
		Game.platform.consumePurchase(id);
	}
	
	public final void purchase() {
		// Checks run in order: billing support (skipped in debug builds), the blocked flag, then
		// the cooldown. Only when all three pass is the event logged and the platform purchase
		// started.
		if (!StoreCatalog.billingSupported && !DebugInfo.isDebug()) {
			MathUtil.showMessage(Localizer.get("xe_billing_notsupported"));
			EventLogger.logLibraryError("Billing", "IAP not working on this device", true);
		} else if(StoreCatalog.freedomBlocked) {
			MathUtil.showMessage(Localizer.get("xe_billing_blocked_freedom"));
		} else if (System.currentTimeMillis() - StoreCatalog.lastPurchaseTime < StoreCatalog.cooldownSeconds * 1000) {
			MathUtil.showMessage(Localizer.format("xe_purchase_cooldown", String.valueOf(StoreCatalog.cooldownSeconds)));
		} else {
			EventLogger.logEvent("purchase:" + id);
			Game.platform.purchase(this);
		}
	}
	
	public final boolean isAvailable() {
		return !consumable && StoreCatalog.billingSupported && Game.platform.isOwned(id);
	}
}
