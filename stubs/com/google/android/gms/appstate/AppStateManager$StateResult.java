package com.google.android.gms.appstate;

import com.google.android.gms.common.api.Result;

/** Stands in for Play services' AppStateManager.StateResult: a load's outcome, either loaded data or a conflict. */
public final class AppStateManager$StateResult implements Result {
	private final AppStateManager$StateLoadedResult loaded;
	private final AppStateManager$StateConflictResult conflict;

	AppStateManager$StateResult(final AppStateManager$StateLoadedResult loaded, final AppStateManager$StateConflictResult conflict) {
		this.loaded = loaded;
		this.conflict = conflict;
	}

	/** The loaded data, or null when there is a conflict. */
	public AppStateManager$StateLoadedResult b() {
		return loaded;
	}

	/** The conflict, or null when the data loaded. */
	public AppStateManager$StateConflictResult c() {
		return conflict;
	}
}
