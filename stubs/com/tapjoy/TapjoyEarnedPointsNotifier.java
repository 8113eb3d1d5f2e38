package com.tapjoy;

/** Stands in for Tapjoy's TapjoyEarnedPointsNotifier: told of points earned on the offer wall. */
public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
