package com.tapjoy;

/** Stands in for Tapjoy's TapjoyNotifier: answers a points balance query. */
public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
