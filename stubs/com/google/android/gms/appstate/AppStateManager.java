package com.google.android.gms.appstate;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Stands in for Play services' AppStateManager: the local player's state slots are kept in memory for the run. Each slot
 * has a version that every write renews; a client that writes over a version it has not seen gets a conflict, which
 * its next load reports and a resolve against the current version settles.
 */
public final class AppStateManager {
	/**
	 * Slots are shared by every client and vanish with the process, and no check is made on key
	 * range or data size, unlike the real service's limited slots.
	 */
	private static final HashMap<Integer, Slot> slots = new HashMap<Integer, Slot>();
	private static int versionCount;
	/** The slot versions each client has seen (loaded or written). */
	private static final WeakHashMap<GoogleApiClient, HashMap<Integer, Integer>> seen = new WeakHashMap<GoogleApiClient, HashMap<Integer, Integer>>();

	private AppStateManager() {
	}

	/** Writes the slot; over a version this client has not seen, the write is kept as a conflict instead. */
	public static synchronized void update(final GoogleApiClient client, final int key, final byte[] data) {
		final Slot slot = slots.get(key);
		if (slot != null && slot.version != seenVersion(client, key)) {
			slot.conflict = data.clone();
			return;
		}
		write(client, key, data);
	}

	/** Resolves the slot's conflict with data, when resolvedVersion is still the slot's version. */
	public static synchronized void resolve(final GoogleApiClient client, final int key, final String resolvedVersion, final byte[] data) {
		final Slot slot = slots.get(key);
		if (slot != null && String.valueOf(slot.version).equals(resolvedVersion)) {
			write(client, key, data);
		}
	}

	/** Deletes the slot. */
	public static synchronized void delete(final GoogleApiClient client, final int key) {
		slots.remove(key);
		versions(client).remove(key);
	}

	/** Loads the slot: its data (null when it was never written), or its conflict. */
	public static synchronized PendingResult load(final GoogleApiClient client, final int key) {
		final Slot slot = slots.get(key);
		if (slot == null) {
			return new PendingResult(new StateResult(new StateLoadedResult(key, null), null));
		}
		versions(client).put(key, slot.version);
		if (slot.conflict != null) {
			return new PendingResult(new StateResult(null,
					new StateConflictResult(key, String.valueOf(slot.version), slot.conflict.clone(), slot.data.clone())));
		}
		return new PendingResult(new StateResult(new StateLoadedResult(key, slot.data.clone()), null));
	}

	private static void write(final GoogleApiClient client, final int key, final byte[] data) {
		Slot slot = slots.get(key);
		if (slot == null) {
			slot = new Slot();
			slots.put(key, slot);
		}
		slot.data = data.clone();
		slot.conflict = null;
		// Versions come from one process-wide counter shown as decimal strings, while the real
		// service's version strings are opaque.
		slot.version = ++versionCount;
		versions(client).put(key, slot.version);
	}

	private static int seenVersion(final GoogleApiClient client, final int key) {
		final Integer version = versions(client).get(key);
		return version == null ? 0 : version.intValue();
	}

	private static HashMap<Integer, Integer> versions(final GoogleApiClient client) {
		HashMap<Integer, Integer> versions = seen.get(client);
		if (versions == null) {
			versions = new HashMap<Integer, Integer>();
			seen.put(client, versions);
		}
		return versions;
	}

	/** Stands in for Play services' AppStateManager.StateResult: a load's outcome, either loaded data or a conflict. */
	public static final class StateResult implements Result {
		private final StateLoadedResult loaded;
		private final StateConflictResult conflict;

		StateResult(final StateLoadedResult loaded, final StateConflictResult conflict) {
			this.loaded = loaded;
			this.conflict = conflict;
		}

		/** The loaded data, or null when there is a conflict. */
		public StateLoadedResult getLoadedResult() {
			return loaded;
		}

		/** The conflict, or null when the data loaded. */
		public StateConflictResult getConflictResult() {
			return conflict;
		}
	}

	/** Stands in for Play services' AppStateManager.StateLoadedResult: a slot's data. */
	public static final class StateLoadedResult {
		private final int key;
		private final byte[] data;

		StateLoadedResult(final int key, final byte[] data) {
			this.key = key;
			this.data = data;
		}

		/** The slot key. */
		public int getStateKey() {
			return key;
		}

		/** The slot's data, null when the slot was never written. */
		public byte[] getLocalData() {
			return data;
		}
	}

	/** Stands in for Play services' AppStateManager.StateConflictResult: a slot written over a version the writer had not seen. */
	public static final class StateConflictResult {
		private final int key;
		private final String resolvedVersion;
		private final byte[] localData;
		private final byte[] serverData;

		StateConflictResult(final int key, final String resolvedVersion, final byte[] localData, final byte[] serverData) {
			this.key = key;
			this.resolvedVersion = resolvedVersion;
			this.localData = localData;
			this.serverData = serverData;
		}

		/** The slot key. */
		public int getStateKey() {
			return key;
		}

		/** The version to resolve against. */
		public String getResolvedVersion() {
			return resolvedVersion;
		}

		/** The data that was written over the unseen version. */
		public byte[] getLocalData() {
			return localData;
		}

		/** The slot's stored data. */
		public byte[] getServerData() {
			return serverData;
		}
	}

	private static final class Slot {
		byte[] data;
		int version;
		/** Data written over an unseen version, until resolved. */
		byte[] conflict;
	}
}
