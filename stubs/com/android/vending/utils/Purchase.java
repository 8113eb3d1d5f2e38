package com.android.vending.utils;

/** Stands in for the IAB helper's Purchase: one bought item. */
public class Purchase {
	private final String orderId;
	private final String sku;
	private final String developerPayload;

	/**
	 * Takes its fields directly, where the real Purchase parses the store's JSON.
	 */
	Purchase(final String orderId, final String sku, final String developerPayload) {
		this.orderId = orderId;
		this.sku = sku;
		this.developerPayload = developerPayload;
	}

	/** The order id. */
	public String b() {
		return orderId;
	}

	/** The SKU. */
	public String c() {
		return sku;
	}

	/** The developer payload given when the purchase was launched. */
	public String d() {
		return developerPayload;
	}
}
