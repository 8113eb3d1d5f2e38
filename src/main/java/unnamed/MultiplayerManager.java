package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.appstate.AppStateManager.StateConflictResult;
import com.google.android.gms.appstate.AppStateManager.StateLoadedResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.example.games.basegameutils.GameHelper;
import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XLibraryException;
import com.obraren.xengine.tools.XException.XSafetyException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the invitation, room status, room update and real-time message callbacks for the
 * multiplayer connection. Other classes read currentRoomId, participantId and roomConfig directly,
 * so every room callback keeps them current.
 */
public final class MultiplayerManager extends GameHelper implements OnInvitationReceivedListener, RealTimeMessageReceivedListener, RoomStatusUpdateListener, RoomUpdateListener {
	
	private int variant;
	private RoomConfig.Builder roomConfigBuilder = null;
	public String currentRoomId;
	RoomConfig roomConfig = null;
	public String participantId;
	private Bundle inviteExtras = null;
	
	public MultiplayerManager(final XMainActivity activity) {
		super(activity, 7);
		new RoomUpdateCallback(this);
		setMaxAutoSignInAttempts(0);
		enableDebugLog(DebugInfo.isDebug());
		setup(activity);
		onStart(activity);
	}
	
	@Override
	public final GoogleApiClient.Builder createApiClientBuilder() {
		return super.createApiClientBuilder().setAccountName(XMainActivity.config.appId);
	}
	/**
	 * For request codes 10007 and 10005 a non-OK result returns early, so super.onActivityResult only
	 * runs for their OK results. For every other code, 10006 included, it runs for any result.
	 */
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		switch(requestCode) {
			// players selected for a new room
			case 10007:
				if (resultCode == Activity.RESULT_OK) {
					inviteExtras = data.getExtras();
					final ArrayList<String> players = data.getStringArrayListExtra("players");
					final int minAutoMatchPlayers = data.getIntExtra("min_automatch_players", 0);
					final int maxAutoMatchPlayers = data.getIntExtra("max_automatch_players", 0);
					Bundle autoMatchCriteria = null;
					boolean setQuickPlay = true;
			        // Asking for at least one auto-match player turns the quick-play flag off for
			        // Connection. With named players only, it stays on.
			        if (minAutoMatchPlayers > 0) {
			            autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0);
			            setQuickPlay = false;
			        }
			        Connection.setConnection(0, setQuickPlay);
			        roomConfigBuilder = createRoomConfigBuilder(GameDefinition.getVersionCode());
		            roomConfigBuilder.addPlayersToInvite(players);
		            // With auto-match the game enters the queue. With named players only, the user
		            // sees "invitation sent" and a reset task is queued on the game worker.
		            if(autoMatchCriteria != null) {
		            	roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
		            	OnlineConnection.enterQueue();
		            }
		            else {
		            	MathUtil.showMessage(Localizer.get("xe_invitation_sent"));
		            	Game.app.postRunnable(new ClearInviteOpenTask());
		            }
		            // roomConfig is kept in the field because RoomUpdateCallback reuses it to
		            // create the room again.
		            roomConfig = roomConfigBuilder.build();
		            Games.RealTimeMultiplayer.create(getApiClient(), roomConfig);
					break;
				}
				return;
			// invitation accepted
			case 10005:
				if (resultCode == Activity.RESULT_OK) {
					Connection.setConnection(0, true);
					inviteExtras = data.getExtras();
					final Invitation invitation = inviteExtras.getParcelable("invitation");
					roomConfigBuilder = createRoomConfigBuilder(GameDefinition.getVersionCode());
					roomConfigBuilder.setInvitationIdToAccept(invitation.getInvitationId());
					roomConfig = roomConfigBuilder.build();
					Games.RealTimeMultiplayer.join(getApiClient(), roomConfig);
					MenuController.connectionStarting(true);
					break;
				}
				return;
			// waiting room closed
			case 10006:
				// Closing the waiting room without an OK result drops the connection.
				// super.onActivityResult still runs afterwards.
				if (resultCode != Activity.RESULT_OK) {
					Connection.disconnect();
				}
		}
		try {
			super.onActivityResult(requestCode, resultCode, data);
		}
		catch(Exception e) {
			// An exception for request code 9001 with result 10002 is expected and not reported.
			// Every other exception from super.onActivityResult is reported.
			if(!(requestCode == 9001 && resultCode == 10002)) {
				new XSafetyException(e).report();
			}
		}
	}
	/**
	 * Asks for exactly one auto-matched opponent (minimum 1, maximum 1). The builder stays local,
	 * so roomConfigBuilder keeps its previous value.
	 */
	public final void createAutoMatchRoom(final int variant) {
		final Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(1, 1, 0);
		RoomConfig.Builder roomConfigBuilder = createRoomConfigBuilder(variant);
        roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
		roomConfig = roomConfigBuilder.build();
        Games.RealTimeMultiplayer.create(getApiClient(), roomConfig);
	}
	/**
	 * currentRoomId is cleared even when leaving throws, so later sends no longer target the old
	 * room.
	 */
	public final void leaveRoom() {
		try {
			Games.RealTimeMultiplayer.leave(getApiClient(), this, currentRoomId);
		}
		catch(Exception e) {
			// nothing to do
		}
		finally {
			currentRoomId = null;
		}
	}
	/**
	 * Stores variant so onRoomConnected can log the benchmark with the variant this room was built
	 * for. Every room built here reports messages and status to this object.
	 */
	public final RoomConfig.Builder createRoomConfigBuilder(final int variant) {
		this.variant = variant;
		return RoomConfig.builder(this).setMessageReceivedListener(this).setRoomStatusUpdateListener(this).setVariant(variant);
	}
	@Override
	public final void onConnectedToRoom(Room room) {
		// A null room clears currentRoomId.
		currentRoomId = (room == null) ? null : room.getRoomId();
		updateOpponentId(room);
		MenuController.connectionStarting(Connection.getState() != 1);
		OnlineConnection.inviteOpen = false;
	}
	/**
	 * Unordered messages are handled at once. Ordered ones are handled only when their sequence is
	 * exactly one past the last one, so duplicates and gaps are dropped, not buffered. With last
	 * 4: 5 is handled and stored, 7 is dropped.
	 */
	@Override
	public final void onRealTimeMessageReceived(RealTimeMessage message) {
		try {
			final ServerMessage sm = JsonUtil.fromJsonMessage(new String(message.getMessageData(), "UTF-8"));
			if(sm.fromEngine) {
				MenuController.handleMessage(sm);
			}
			else if(sm.count == OnlineConnection.getLastReceivedCount() + 1) {
				MenuController.handleMessage(sm);
				OnlineConnection.setLastReceivedCount(sm.count);
			}
		}
		catch (UnsupportedEncodingException e) {
			new XSafetyException(e).report();
		}
	}
	/**
	 * Status 0 needs no action. Any other status sends connectionFailed(2). 7007 also tries to
	 * reconnect, 7005 is only logged, and all other codes are reported.
	 */
	@Override
	public final void onJoinedRoom(int statusCode, Room room) {
		currentRoomId = (room == null) ? null : room.getRoomId();
		updateOpponentId(room);
		if(statusCode != GamesStatusCodes.STATUS_OK) {
			if(statusCode == 7007) {
				MenuController.connectionFailed(2);
				EventLogger.logLibraryError("Google Play Games", "onJoinedRoom: " + GamesStatusCodes.getStatusString(statusCode), true);
				try {
					getApiClient().reconnect();
				}
				catch (Exception e) {
					new XLibraryException("Google Play Games", "could not reconnect GoogleApiClient").report();
				}
			}
			else if(statusCode == 7005) {
				MenuController.connectionFailed(2);
				EventLogger.logLibraryError("Google Play Games", "onJoinedRoom: " + GamesStatusCodes.getStatusString(statusCode), true);
			}
			else {
				MenuController.connectionFailed(2);
				new XLibraryException("Google Play Games", "onJoinedRoom: " + GamesStatusCodes.getStatusString(statusCode)).report();
			}
		}
	}
	@Override
	public final void onLeftRoom(int statusCode, String roomId) {
		// nothing to do
	}
	/**
	 * Only status 0 moves to state 3 and sends our version hello (1005). The benchmark is logged first unless
	 * Connection says to skip it.
	 */
	@Override
	public final void onRoomConnected(int statusCode, Room room) {
		if(statusCode == GamesStatusCodes.STATUS_OK) {
			if(!Connection.isSkipBenchmark()) {
				EventLogger.logBenchmark(true, variant);
			}
			Connection.setState(3);
			MenuController.sendVersionInfo();
			updateOpponentId(room);
		}
		else {
			new XLibraryException("Google Play Games", "onRoomConnected: " + GamesStatusCodes.getStatusString(statusCode)).report();
			GamesStatusCodes.getStatusString(statusCode);
			MenuController.connectionEnded();
		}
	}
	/**
	 * Same handling as onJoinedRoom, except 7000 and 4 are only logged. 6 is the only code that
	 * sends connectionFailed(1) instead of 2.
	 */
	@Override
	public final void onRoomCreated(int statusCode, Room room) {
		currentRoomId = (room == null) ? null : room.getRoomId();
		updateOpponentId(room);
		if(statusCode != GamesStatusCodes.STATUS_OK) {
			if(statusCode == 7007) {
				MenuController.connectionFailed(2);
				EventLogger.logLibraryError("Google Play Games", "onRoomCreated: " + GamesStatusCodes.getStatusString(statusCode), true);
				try {
					getApiClient().reconnect();
				}
				catch (Exception e) {
					new XLibraryException("Google Play Games", "could not reconnect GoogleApiClient").report();
				}
			}
			else if(statusCode == 7000) {
				MenuController.connectionFailed(2);
				EventLogger.logLibraryError("Google Play Games", "onRoomCreated: " + GamesStatusCodes.getStatusString(statusCode), true);
			}
			else if(statusCode == 4) {
				MenuController.connectionFailed(2);
				EventLogger.logLibraryError("Google Play Games", "onRoomCreated: " + GamesStatusCodes.getStatusString(statusCode), true);
			}
			else if(statusCode == 6) {
				MenuController.connectionFailed(1);
			}
			else {
				MenuController.connectionFailed(2);
				new XLibraryException("Google Play Games", "onRoomCreated: " + GamesStatusCodes.getStatusString(statusCode)).report();
			}
		}
	}
	/** An invitation arrived: it is kept for the status bar's "challenged" state. */
	@Override
	public final void onInvitationReceived() {
		OnlineConnection.lastInvite = getInvitationId();
	}
	@Override
	public final void onRoomAutoMatching(Room room) {
		updateOpponentId(room);
	}
	@Override
	public final void onRoomConnecting(Room room) {
		currentRoomId = (room == null) ? null : room.getRoomId();
		updateOpponentId(room);
	}
	@Override
	public final void onPeerDeclined() {
		// nothing to do
	}
	@Override
	public final void onPeerInvitedToRoom(Room room) {
		updateOpponentId(room);
	}
	@Override
	public final void onDisconnectedFromRoom() {
		// nothing to do
	}
	@Override
	public final void onPeerJoined(Room room) {
		updateOpponentId(room);
	}
	/**
	 * Stores the first participant whose player is null or whose player id differs from the current
	 * player of this client. Later matches are ignored. With a null room or no match,
	 * participantId keeps its previous value.
	 */
	private void updateOpponentId(final Room room) {
		if(room != null) {
			boolean opponentIdFound = false;
			for (Participant participant : room.getParticipants()) {
				if(!opponentIdFound && (participant.getPlayer() == null || !participant.getPlayer().getPlayerId().equals(Games.Players.getCurrentPlayer(getApiClient()).getPlayerId()))) {
					this.participantId = participant.getParticipantId();
					opponentIdFound = true;
				}
			}
		}
	}
	/**
	 * Only state 3 returns to the main menu. In any other state this callback does nothing.
	 */
	@Override
	public final void onPeersDisconnected() {
		if(Connection.getState() == 3) {
			MenuController.connectionEnded();
		}
	}
	@Override
	public final void onPeersConnected(Room room) {
		updateOpponentId(room);
	}
	@Override
	public final void onP2PConnected() {
		// nothing to do
	}
	@Override
	public final void onP2PDisconnected() {
		// nothing to do
	}
	@Override
	public final void onPeerLeft(Room room) {
		updateOpponentId(room);
	}
	/** An invitation was accepted or withdrawn: the next one waiting, if any, is kept instead. */
	@Override
	public final void onInvitationRemoved() {
		OnlineConnection.lastInvite = getInvitationId();
	}
	/**
	 * Applies cloud data only when a save file exists and parsing succeeded. Null data makes the
	 * String constructor throw NullPointerException, which is dropped without a report. Other
	 * parse failures are reported.
	 */
	public final static void onStateLoaded(final StateLoadedResult result) {
		if(Game.progress != null) {
			result.getStateKey();
			final byte[] data = result.getLocalData();
			HashMap<String, String> saveFileData = null;
			try {
				saveFileData = JsonUtil.fromJsonMap(new String(data, "UTF-8"));
			}
			catch(NullPointerException e) {
				saveFileData = null;
			}
			catch (Exception e) {
				saveFileData = null;
				new XSafetyException(e).report();
			}
			if(saveFileData != null) {
				Game.progress.syncFromCloud(saveFileData);
			}
		}
    }
	/**
	 * The cloud copy wins only when its xe_file_increment is strictly greater than the local
	 * increment. Then the conflict is resolved with the parsed bytes and the local file syncs from
	 * them. Example: cloud 12, local 10 takes the cloud copy. Equal values or a failed parse
	 * resolve with result.getLocalData().
	 */
	public final void onStateConflict(final StateConflictResult result) {
		if(Game.progress != null) {
			result.getStateKey();
			final byte[] data = result.getServerData();
			HashMap<String, String> serverData = null;
			try {
				serverData = JsonUtil.fromJsonMap(new String(data, "UTF-8"));
			}
			catch (Exception e) {
				new XSafetyException(e).report();
			}
			if(serverData != null && Long.parseLong(serverData.get("xe_file_increment")) > Game.progress.increment) {
				AppStateManager.resolve(getApiClient(), result.getStateKey(), result.getResolvedVersion(), result.getServerData());
				Game.progress.syncFromCloud(serverData);
			}
			else {
				AppStateManager.resolve(getApiClient(), result.getStateKey(), result.getResolvedVersion(), result.getLocalData());
			}
		}
    }
}
