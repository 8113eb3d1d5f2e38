package com.google.android.gms.appstate;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Stands in for Play services' AppStateManager: the local player's state slots are kept in memory for the run. Each slot
 * has a version that every write renews; a client that writes over a version it has not seen gets a conflict, which
 * its next load reports and a resolve against the current version settles.
 */
public final class AppStateManager {
	private static final HashMap<Integer, Slot> slots = new HashMap<Integer, Slot>();
	private static int versionCount;
	/** The slot versions each client has seen (loaded or written). */
	private static final WeakHashMap<GoogleApiClient, HashMap<Integer, Integer>> seen = new WeakHashMap<GoogleApiClient, HashMap<Integer, Integer>>();

	private AppStateManager() {
	}

	/** Writes the slot; over a version this client has not seen, the write is kept as a conflict instead. */
	public static synchronized void a(final GoogleApiClient client, final int key, final byte[] data) {
		final Slot slot = slots.get(key);
		if (slot != null && slot.version != seenVersion(client, key)) {
			slot.conflict = data.clone();
			return;
		}
		write(client, key, data);
	}

	/** Resolves the slot's conflict with data, when resolvedVersion is still the slot's version. */
	public static synchronized void a(final GoogleApiClient client, final int key, final String resolvedVersion, final byte[] data) {
		final Slot slot = slots.get(key);
		if (slot != null && String.valueOf(slot.version).equals(resolvedVersion)) {
			write(client, key, data);
		}
	}

	/** Deletes the slot. */
	public static synchronized void a(final GoogleApiClient client, final int key) {
		slots.remove(key);
		versions(client).remove(key);
	}

	/** Loads the slot: its data (null when it was never written), or its conflict. */
	public static synchronized PendingResult b(final GoogleApiClient client, final int key) {
		final Slot slot = slots.get(key);
		if (slot == null) {
			return new PendingResult(new AppStateManager$StateResult(new AppStateManager$StateLoadedResult(key, null), null));
		}
		versions(client).put(key, slot.version);
		if (slot.conflict != null) {
			return new PendingResult(new AppStateManager$StateResult(null,
					new AppStateManager$StateConflictResult(key, String.valueOf(slot.version), slot.conflict.clone(), slot.data.clone())));
		}
		return new PendingResult(new AppStateManager$StateResult(new AppStateManager$StateLoadedResult(key, slot.data.clone()), null));
	}

	private static void write(final GoogleApiClient client, final int key, final byte[] data) {
		Slot slot = slots.get(key);
		if (slot == null) {
			slot = new Slot();
			slots.put(key, slot);
		}
		slot.data = data.clone();
		slot.conflict = null;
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

	private static final class Slot {
		byte[] data;
		int version;
		/** Data written over an unseen version, until resolved. */
		byte[] conflict;
	}
}
