package com.google.android.gms.common.api;

/** Stands in for Play services' ResultCallback: receives a PendingResult's outcome. */
public interface ResultCallback {
	void onResult(Result result);
}
