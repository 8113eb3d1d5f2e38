package com.heyzap.mediation.mediator;

import android.content.Context;

import com.heyzap.mediation.adapter.SessionAdapter;

import org.json.JSONObject;

/** Stands in for Heyzap's Mediator: turns a mediation server response into a session. */
public class Mediator {

	/** Told when a mediation request has its session, or failed. */
	public interface MediationCompletion {
		void onComplete(SessionAdapter session, Throwable error);
	}

	public static SessionAdapter handleFetchResponse(final Context context, final MediationRequest request, final JSONObject response) {
		return new SessionAdapter(context, request.getAdUnit(), request.getTag());
	}
}
