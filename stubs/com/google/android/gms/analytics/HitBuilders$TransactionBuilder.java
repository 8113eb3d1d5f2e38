package com.google.android.gms.analytics;

import java.util.Map;

/** Stands in for Play services' HitBuilders.TransactionBuilder: the fields of a transaction hit. */
public final class HitBuilders$TransactionBuilder extends HitBuilders$HitBuilder {

	/** Sets the transaction id. */
	public HitBuilders$TransactionBuilder a(final String transactionId) {
		fields.put("transactionId", transactionId);
		return this;
	}

	/** Sets the revenue. */
	public HitBuilders$TransactionBuilder a(final double revenue) {
		fields.put("revenue", String.valueOf(revenue));
		return this;
	}

	/** Sets the currency code. */
	public HitBuilders$TransactionBuilder b(final String currencyCode) {
		fields.put("currency", currencyCode);
		return this;
	}

	/** Builds the hit. */
	public Map<String, String> a() {
		return serialize();
	}
}
