package com.android.vending.utils;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the IAB helper's Inventory: the owned purchases and the known SKU details. */
public class Inventory {
	/**
	 * Nothing in this stub ever fills this map, so a gives null and d gives false, unlike the real
	 * Inventory.
	 */
	private final Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
	private final Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

	void addPurchase(final Purchase purchase) {
		purchaseMap.put(purchase.c(), purchase);
	}

	/** The SKU's details, or null. */
	public SkuDetails a(final String sku) {
		return skuMap.get(sku);
	}

	/** The SKU's purchase, or null. */
	public Purchase b(final String sku) {
		return purchaseMap.get(sku);
	}

	/** Whether the SKU is owned. */
	public boolean c(final String sku) {
		return purchaseMap.containsKey(sku);
	}

	/** Whether the SKU's details are known. */
	public boolean d(final String sku) {
		return skuMap.containsKey(sku);
	}
}
