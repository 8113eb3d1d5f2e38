package com.android.vending.utils;

/** Stands in for the IAB helper's consume listener (IabHelper.OnConsumeFinishedListener). */
public interface IabHelper$OnConsumeFinishedListener {
	void a(IabResult result);
}
