package com.android.vending.utils;

/** Stands in for the IAB helper's purchase listener (IabHelper.OnIabPurchaseFinishedListener). */
public interface IabHelper$OnIabPurchaseFinishedListener {
	/** The purchase is null unless the result is a success. */
	void a(IabResult result, Purchase purchase);
}
