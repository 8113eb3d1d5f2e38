package com.android.vending.utils;

/** Stands in for the IAB helper's setup listener (IabHelper.OnIabSetupFinishedListener). */
public interface IabHelper$OnIabSetupFinishedListener {
	void a(IabResult result);
}
