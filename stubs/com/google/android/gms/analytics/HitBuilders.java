package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Play services' HitBuilders: the builders of analytics hits. */
public final class HitBuilders {

	private HitBuilders() {
	}

	/** Stands in for Play services' HitBuilders.HitBuilder: collects the fields of a hit. */
	public abstract static class HitBuilder {
		protected final HashMap<String, String> fields = new HashMap<String, String>();

		/** Sets a custom dimension. */
		public void setCustomDimension(final int index, final String value) {
			// Returns nothing here, while the real setter returns the builder for chaining; the
			// keys also differ from the real builder's &cd-style parameter names.
			fields.put("dimension" + index, value);
		}

		/** Builds the hit. */
		public Map<String, String> build() {
			return new HashMap<String, String>(fields);
		}
	}

	/** Stands in for Play services' HitBuilders.AppViewBuilder: a screen-view hit. */
	public static final class AppViewBuilder extends HitBuilder {
	}

	/** Stands in for Play services' HitBuilders.EventBuilder: an event hit. */
	public static final class EventBuilder extends HitBuilder {

		/**
		 * These setters return nothing, unlike the real EventBuilder's, and no hit type is ever
		 * set.
		 */
		public void setCategory(final String category) {
			fields.put("category", category);
		}

		public void setAction(final String action) {
			fields.put("action", action);
		}

		public void setLabel(final String label) {
			fields.put("label", label);
		}

		public void setValue(final long value) {
			fields.put("value", String.valueOf(value));
		}
	}

	/** Stands in for Play services' HitBuilders.TransactionBuilder: the fields of a transaction hit, under the setter names the purchase code calls. */
	public static final class TransactionBuilder extends HitBuilder {

		/** Sets the transaction id. */
		public TransactionBuilder a(final String transactionId) {
			fields.put("transactionId", transactionId);
			return this;
		}

		/** Sets the revenue. */
		public TransactionBuilder a(final double revenue) {
			fields.put("revenue", String.valueOf(revenue));
			return this;
		}

		/** Sets the currency code. */
		public TransactionBuilder b(final String currencyCode) {
			fields.put("currency", currencyCode);
			return this;
		}

		/** Builds the hit. */
		public Map<String, String> a() {
			return build();
		}
	}

	/** Stands in for Play services' HitBuilders.ItemBuilder: the fields of a transaction item hit, under the setter names the purchase code calls. */
	public static final class ItemBuilder extends HitBuilder {

		/** Sets the transaction id. */
		public ItemBuilder a(final String transactionId) {
			fields.put("transactionId", transactionId);
			return this;
		}

		/** Sets the price. */
		public ItemBuilder a(final double price) {
			fields.put("price", String.valueOf(price));
			return this;
		}

		/** Sets the name. */
		public ItemBuilder b(final String name) {
			fields.put("name", name);
			return this;
		}

		/** Sets the quantity to one. */
		public ItemBuilder b() {
			// Quantity is fixed at one, where the real ItemBuilder takes any count.
			fields.put("quantity", "1");
			return this;
		}

		/** Sets the SKU. */
		public ItemBuilder c(final String sku) {
			fields.put("sku", sku);
			return this;
		}

		/** Sets the category. */
		public ItemBuilder e(final String category) {
			fields.put("category", category);
			return this;
		}

		/** Sets the currency code. */
		public ItemBuilder f(final String currencyCode) {
			fields.put("currency", currencyCode);
			return this;
		}

		/** Builds the hit. */
		public Map<String, String> a() {
			return build();
		}
	}
}
