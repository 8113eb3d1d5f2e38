package com.heyzap.mediation.adapter;

/** Stands in for Heyzap's SessionAdapter.SessionState: where a session's ad is in its life. */
public enum SessionAdapter$SessionState {
	LOADING,
	ERROR,
	FINISHED
}
