package com.google.android.gms.appstate;

/** Stands in for Play services' AppStateManager.StateConflictResult: a slot written over a version the writer had not seen. */
public final class AppStateManager$StateConflictResult {
	private final int key;
	private final String resolvedVersion;
	private final byte[] localData;
	private final byte[] serverData;

	AppStateManager$StateConflictResult(final int key, final String resolvedVersion, final byte[] localData, final byte[] serverData) {
		this.key = key;
		this.resolvedVersion = resolvedVersion;
		this.localData = localData;
		this.serverData = serverData;
	}

	/** The slot key. */
	public int e() {
		return key;
	}

	/** The version to resolve against. */
	public String f() {
		return resolvedVersion;
	}

	/** The data that was written over the unseen version. */
	public byte[] g() {
		return localData;
	}

	/** The slot's stored data. */
	public byte[] h() {
		return serverData;
	}
}
