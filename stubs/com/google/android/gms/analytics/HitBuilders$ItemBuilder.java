package com.google.android.gms.analytics;

import java.util.Map;

/** Stands in for Play services' HitBuilders.ItemBuilder: the fields of a transaction item hit. */
public final class HitBuilders$ItemBuilder extends HitBuilders$HitBuilder {

	/** Sets the transaction id. */
	public HitBuilders$ItemBuilder a(final String transactionId) {
		fields.put("transactionId", transactionId);
		return this;
	}

	/** Sets the price. */
	public HitBuilders$ItemBuilder a(final double price) {
		fields.put("price", String.valueOf(price));
		return this;
	}

	/** Sets the name. */
	public HitBuilders$ItemBuilder b(final String name) {
		fields.put("name", name);
		return this;
	}

	/** Sets the quantity to one. */
	public HitBuilders$ItemBuilder b() {
		fields.put("quantity", "1");
		return this;
	}

	/** Sets the SKU. */
	public HitBuilders$ItemBuilder c(final String sku) {
		fields.put("sku", sku);
		return this;
	}

	/** Sets the category. */
	public HitBuilders$ItemBuilder e(final String category) {
		fields.put("category", category);
		return this;
	}

	/** Sets the currency code. */
	public HitBuilders$ItemBuilder f(final String currencyCode) {
		fields.put("currency", currencyCode);
		return this;
	}

	/** Builds the hit. */
	public Map<String, String> a() {
		return serialize();
	}
}
