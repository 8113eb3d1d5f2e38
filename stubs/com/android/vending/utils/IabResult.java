package com.android.vending.utils;

/** Stands in for the IAB helper's IabResult: a response code and its message. */
public class IabResult {
	private final int response;
	private final String message;

	public IabResult(final int response, final String message) {
		this.response = response;
		this.message = (message == null || message.trim().length() == 0)
				? IabHelper.getResponseDesc(response)
				: message + " (response: " + IabHelper.getResponseDesc(response) + ")";
	}

	public int a() {
		return response;
	}

	public int getResponse() {
		return response;
	}

	/** The message. */
	public String b() {
		return message;
	}

	/** Success. */
	public boolean c() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	/** Failure. */
	public boolean d() {
		return !c();
	}

	public boolean isFailure() {
		return d();
	}

	@Override
	public String toString() {
		return "IabResult: " + message;
	}
}
