package com.google.android.gms.common.api;

/** Stands in for Play services' ResultCallback: receives a PendingResult's outcome in a(). */
public interface ResultCallback {
	void a(Result result);
}
