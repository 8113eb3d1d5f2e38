/*
 * Answers billing calls from a static map of SKUs and calls every listener before returning, on
 * the caller's thread, unlike the real helper, which binds to the Play billing service and reports
 * its results later.
 */
package com.android.vending.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Play In-app Billing v3 helper (com.android.vending.utils.IabHelper). There is
 * no store here: setup succeeds, the inventory holds only what was bought in this run, and every
 * purchase answers "user cancelled" unless a test called {@link #markOwned(String)} for its SKU.
 * Listeners are answered at once, on the caller's thread.
 */
public class IabHelper {

	/** Billing response codes (the billing API's own numbers; the helper's codes are negative). */
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	/** SKUs a test has marked as paid, with their purchases once bought; kept for the run. */
	private static final Map<String, Purchase> paidSkus = new HashMap<String, Purchase>();
	private static int orderCount = 0;

	private boolean debugLog = false;
	private boolean disposed = false;

	/** Answers completion of an inventory query. */
	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	/** The key would check the store's signatures; there is no store here. */
	public IabHelper(final Context context, final String publicKey) {
	}

	/** Test hook: from now on a purchase of this SKU is paid; once bought it is owned until consumed. */
	public static void markOwned(final String sku) {
		synchronized (paidSkus) {
			if (!paidSkus.containsKey(sku)) {
				paidSkus.put(sku, null);
			}
		}
	}

	/** Enables debug logging. */
	public void a(final boolean enable) {
		debugLog = enable;
	}

	/** Starts setup: there is always a billing service here, so setup succeeds. */
	public void a(final IabHelper$OnIabSetupFinishedListener listener) {
		if (disposed) {
			throw new IllegalStateException("IabHelper was disposed of.");
		}
		// Always succeeds here. The real helper reports billing unavailable when it cannot bind to
		// the service.
		listener.a(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	/** Ends the asynchronous operation in progress: each one here has ended when it returns. */
	public void b() {
	}

	/** Queries the owned items: only the SKUs a test bought. No SKU details (prices) are known. */
	public void queryInventoryAsync(final List<String> moreSkus, final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory();
		synchronized (paidSkus) {
			for (final Purchase purchase : paidSkus.values()) {
				if (purchase != null) {
					inventory.addPurchase(purchase);
				}
			}
		}
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
	}

	/** Launches the purchase flow: unpaid (user cancelled) unless a test marked the SKU as owned. */
	public void a(final Activity activity, final String sku, final IabHelper$OnIabPurchaseFinishedListener listener, final String payload) {
		Purchase purchase = null;
		synchronized (paidSkus) {
			if (paidSkus.containsKey(sku)) {
				purchase = new Purchase("order." + (++orderCount), sku, payload);
				paidSkus.put(sku, purchase);
			}
		}
		if (debugLog) {
			Log.d("IabHelper", "Purchase of " + sku + (purchase == null ? ": cancelled" : ": paid"));
		}
		if (purchase == null) {
			listener.a(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
		} else {
			listener.a(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
		}
	}

	/** Consumes a purchase: it leaves the owned items (the SKU stays payable); the listener may be null. */
	public void a(final Purchase purchase, final IabHelper$OnConsumeFinishedListener listener) {
		boolean owned;
		synchronized (paidSkus) {
			owned = purchase != null && paidSkus.get(purchase.c()) == purchase;
			if (owned) {
				paidSkus.put(purchase.c(), null);
			}
		}
		if (listener != null) {
			listener.a(owned ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume")
					: new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned"));
		}
	}

	/** No purchase flow here starts an activity, so no activity result is billing's. */
	public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Always false here. The real helper claims the result when the request code matches its
		// purchase flow, and finishes the purchase from it.
		return false;
	}

	public void dispose() {
		disposed = true;
	}

	/** Describes a response code, e.g. "-1005:User cancelled". */
	public static String a(final int code) {
		return getResponseDesc(code);
	}

	public static String getResponseDesc(final int code) {
		final String[] billing = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
				+ "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
		final String[] helper = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
				+ "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
				+ "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
				+ "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
		if (code <= -1000) {
			final int index = -1000 - code;
			return index < helper.length ? helper[index] : code + ":Unknown IAB Helper Error";
		}
		return code >= 0 && code < billing.length ? billing[code] : code + ":Unknown";
	}
}
