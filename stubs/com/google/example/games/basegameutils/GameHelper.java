package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;

import java.util.ArrayList;

/**
 * Stands in for BaseGameUtils' GameHelper: keeps the games client and signs in one local player when the user asks
 * (there is no account to pick, so the sign-in succeeds at once).
 */
public class GameHelper {
	/** Told how a sign-in ended. */
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public static final int RC_RESOLVE = 9001;

	/** How many automatic sign-ins a start may make (onStart); 0 signs in only when the user asks. */
	private int maxAutoSignInAttempts = 1;

	private final Activity activity;
	private GoogleApiClient client;
	private GameHelperListener listener;
	private boolean debugLog;
	private int autoSignIns;
	private boolean signedIn;

	/**
	 * clientsToUse is ignored; BaseGameUtils uses it to choose which Play services APIs the client
	 * gets.
	 */
	public GameHelper(final Activity activity, final int clientsToUse) {
		this.activity = activity;
	}

	public void setMaxAutoSignInAttempts(final int max) {
		maxAutoSignInAttempts = max;
	}

	/** The builder of the games client; subclasses may add to it. */
	public GoogleApiClient.Builder createApiClientBuilder() {
		return new GoogleApiClient.Builder(activity);
	}

	/** Turns debug logging on or off. */
	public void enableDebugLog(final boolean enabled) {
		debugLog = enabled;
	}

	/** Sets up the helper: builds the client and keeps the listener. */
	public void setup(final GameHelperListener listener) {
		this.listener = listener;
		client = createApiClientBuilder().build();
	}

	/** The start of the activity: signs in automatically while maxAutoSignInAttempts allows. */
	public void onStart(final Activity activity) {
		// Counts onStart calls in memory, where BaseGameUtils counts the user's sign-in
		// cancellations, kept in shared preferences.
		if (autoSignIns < maxAutoSignInAttempts) {
			autoSignIns++;
			beginUserInitiatedSignIn();
		}
	}

	public void beginUserInitiatedSignIn() {
		client.connect();
		signedIn = true;
		log("signed in as " + Games.Players.getCurrentPlayer(client).getPlayerId());
		listener.onSignInSucceeded();
	}

	public void signOut() {
		signedIn = false;
		client.disconnect();
		log("signed out");
	}

	/** Whether the player is signed in. */
	public boolean isSignedIn() {
		return signedIn && client.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	/** The id of an invitation waiting for the signed-in player, or null. */
	public String getInvitationId() {
		// BaseGameUtils returns the invitation delivered with the sign-in's connection hint, not
		// the first pending one.
		final ArrayList<Invitation> invitations = Games.Invitations.getPending(Games.Players.getCurrentPlayer(client).getPlayerId());
		return invitations.isEmpty() ? null : invitations.get(0).getInvitationId();
	}

	/** Handles the result of the sign-in screen (RC_RESOLVE): an OK result signs in, any other fails. */
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (requestCode != RC_RESOLVE) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			beginUserInitiatedSignIn();
		} else {
			signedIn = false;
			listener.onSignInFailed();
		}
	}

	/** The activity is going away: disconnects the client. */
	public void shutdown() {
		client.disconnect();
	}

	private void log(final String message) {
		if (debugLog) {
			Log.d("GameHelper", message);
		}
	}
}
