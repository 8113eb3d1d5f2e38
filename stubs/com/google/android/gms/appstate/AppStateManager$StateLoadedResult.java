package com.google.android.gms.appstate;

/** Stands in for Play services' AppStateManager.StateLoadedResult: a slot's data. */
public final class AppStateManager$StateLoadedResult {
	private final int key;
	private final byte[] data;

	AppStateManager$StateLoadedResult(final int key, final byte[] data) {
		this.key = key;
		this.data = data;
	}

	/** The slot key. */
	public int e() {
		return key;
	}

	/** The slot's data, null when the slot was never written. */
	public byte[] g() {
		return data;
	}
}
