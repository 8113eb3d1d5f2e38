package com.android.vending.utils;

/** Stands in for the IAB helper's SkuDetails: a store listing's price. */
public class SkuDetails {
	private final String price;

	SkuDetails(final String price) {
		this.price = price;
	}

	/** The formatted price. */
	public String b() {
		return price;
	}
}
