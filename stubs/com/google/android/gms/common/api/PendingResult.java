package com.google.android.gms.common.api;

/** Stands in for Play services' PendingResult: the outcome is known at once and goes to the callback when it is set. */
public final class PendingResult {
	private final Result result;

	public PendingResult(final Result result) {
		this.result = result;
	}

	/** Sets the callback, which receives the result. */
	public void setResultCallback(final ResultCallback callback) {
		callback.onResult(result);
	}
}
