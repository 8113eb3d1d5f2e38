package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

/** Stands in for Play services' Plus: the local player has no Google+ profile. */
public final class Plus {

	private Plus() {
	}

	/** The People API. */
	public static final class PeopleApi {

		private PeopleApi() {
		}

		/** The signed-in player's profile: none here, so null. */
		public static Person getCurrentPerson(final GoogleApiClient client) {
			// Always null; Play services gives the signed-in user's profile.
			return null;
		}
	}
}
