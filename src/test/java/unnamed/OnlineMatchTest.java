/*
 * Plays duels against a Peer: a second GoogleApiClient in the same process that creates or joins
 * Play Games real-time rooms and exchanges JSON ServerMessages with the game running in a
 * GameHost. boot starts a GameServerStub on port 8080, readies both heroes and opens panel 8.
 * quickMatch starts the game's search and matches the peer's room into it, and handshake trades
 * hello and acknowledgement until a DuelScreen has loaded. Each test then follows one path, and
 * stopServer ends the server after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.bluetooth.BluetoothDevice;
import android.widget.ListView;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.obraren.xengine.android.XBluetoothActivity;
import com.obraren.xengine.android.XMainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;

import server.GameServerStub;

/** Quick match, invite, accepting an invitation from the status bar, Bluetooth, heartbeat and latency, reporting the opponent; the test plays the other participant. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class OnlineMatchTest {
	private GameServerStub server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	/** Another player of the game, in the stand-in's rooms of this process. */
	static final class Peer {
		final GoogleApiClient client = new GoogleApiClient.Builder(null).setAccountName(XMainActivity.config.appId).build();
		/**
		 * Written by the listener proxy and read by await and the tests' conditions. A
		 * copy-on-write list lets await iterate it while callbacks add to it.
		 */
		final List<ServerMessage> received = new CopyOnWriteArrayList<>();
		volatile Room room;
		/**
		 * One dynamic proxy implements all three listener interfaces. From any callback it keeps a
		 * Room argument as the current room, and it decodes a RealTimeMessage's bytes as UTF-8
		 * JSON into a ServerMessage.
		 */
		private final Object listener = Proxy.newProxyInstance(Peer.class.getClassLoader(),
				new Class<?>[] {RoomUpdateListener.class, RoomStatusUpdateListener.class, RealTimeMessageReceivedListener.class}, (proxy, method, args) -> {
					for (final Object arg : args == null ? new Object[0] : args) {
						if (arg instanceof Room)
							room = (Room) arg;
						if (arg instanceof RealTimeMessage)
							received.add(JsonUtil.fromJsonMessage(new String(((RealTimeMessage) arg).getMessageData(), StandardCharsets.UTF_8)));
					}
					// A proxy handler that returned null for a method declared to return boolean
					// or int would throw a NullPointerException, so those methods get false and 0.
					return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
				});

		Peer() {
			client.connect();
		}

		/**
		 * The one proxy is registered for room, status and message callbacks; variant picks which
		 * auto-match pool the room joins.
		 */
		RoomConfig.Builder config(final int variant) {
			return RoomConfig.builder((RoomUpdateListener) listener).setMessageReceivedListener((RealTimeMessageReceivedListener) listener).setRoomStatusUpdateListener((RoomStatusUpdateListener) listener).setVariant(variant);
		}

		/** Sends to the game's participant, reliably. */
		void send(final ServerMessage message) {
			// The recipient is a participant whose player is not the peer's own, compared by
			// reference; if none is found, to stays null.
			String to = null;
			for (final Participant participant : room.getParticipants())
				if (participant.getPlayer() != Games.Players.getCurrentPlayer(client))
					to = participant.getParticipantId();
			Games.RealTimeMultiplayer.sendReliableMessage(client, status -> { }, JsonUtil.toJson(message).getBytes(StandardCharsets.UTF_8), room.getRoomId(), to);
		}

		ServerMessage await(final GameHost host, final int id) {
			// Received messages are never removed, so a message with this id that arrived before
			// the call is returned at once. Frames keep the game running while it waits, and null
			// means 20 s passed.
			final long end = System.nanoTime() + 20_000_000_000L;
			while (System.nanoTime() < end) {
				for (final ServerMessage message : received)
					if (message.messageId == id)
						return message;
				host.frame();
			}
			return null;
		}
	}

	/** Runs frames until the condition holds, for at most the given seconds of real time. */
	static boolean until(final GameHost host, final BooleanSupplier condition, final int seconds) {
		final long end = System.nanoTime() + seconds * 1_000_000_000L;
		while (!condition.getAsBoolean() && System.nanoTime() < end)
			host.frame();
		return condition.getAsBoolean();
	}

	/** Boots with a ready team (its points spent) and the game server stand-in; returns the multiplayer panel. */
	private MultiplayerScreen boot(final GameHost host) throws Exception {
		try {
			// On BindException, server stays null, so stopServer leaves the already listening
			// server alone.
			server = new GameServerStub("stubs/server/gameserver.properties", 8080);
		} catch (final BindException e) {
			// another run's stand-in answers the checks
		}
		final MainMenuScreen menu = host.runUntil(MainMenuScreen.class, 120);
		assertTrue(until(host, () -> menu.shown, 120));
		// Ready heroes with no points to spend keep the unspent-points warning away, unless a test
		// sets points again as the league test does.
		Hero.player.owner.male.created = Hero.player.owner.female.created = true;
		Hero.player.owner.male.unallocatedPoints = Hero.player.owner.female.unallocatedPoints = 0;
		// a fresh cloud account: the stand-in keeps its slots for the whole run
		Game.platform.deleteCloudState(Game.progress.slot);
		menu.showPanel(8, false, false);
		return (MultiplayerScreen) menu.getPanel(8);
	}

	/** The search as MenuController's retry starts it (random duel); the peer auto-matches into it. Returns the game's hello. */
	private static ServerMessage quickMatch(final GameHost host, final Peer peer) {
		OnlineMode.matchmakingMode = 0; // a league search of an earlier test would not match the peer's room
		// searchAgain(false) starts the search; waiting for state 1 ensures the game is searching
		// before the peer creates its room.
		Game.scores.searchAgain(false);
		assertTrue(until(host, () -> Connection.getState() == 1, 10));
		// Auto-match criteria of exactly one opponent, in the variant of mode 0.
		Games.RealTimeMultiplayer.create(peer.client, peer.config(Game.scores.autoMatchVariant(0)).setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 1, 0)).build());
		return peer.await(host, 1005);
	}

	/** The peer answers the game's hello with its own and acknowledges the game's; the duel starts. */
	private static DuelScreen handshake(final GameHost host, final Peer peer, final ServerMessage hello) {
		// The peer sends the game's own hello back as its own, changing only xe_installation, so
		// the game does not meet its own installation id.
		hello.arguments.put("xe_installation", String.valueOf(UserSession.installationId + 1));
		peer.send(hello);
		// The game's 1006 echoes the arguments it received, the altered installation id among
		// them.
		assertEquals(hello.arguments, peer.await(host, 1006).arguments);
		final ServerMessage ack = new ServerMessage(1006);
		ack.fromEngine = true;
		peer.send(ack);
		final DuelScreen duel = host.runUntil(DuelScreen.class, 30);
		// runUntil returns once the DuelScreen is current; loaded gets its own wait of up to 60 s.
		assertTrue(until(host, () -> duel.loaded, 60));
		return duel;
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void leagueQuickMatchStartsDuelAfterHandshake() throws Exception {
		final GameHost host = new GameHost();
		final MultiplayerScreen panel = boot(host);
		// One unspent point makes the online button post the warning dialog first.
		Hero.player.owner.male.unallocatedPoints = 1;
		panel.handleInput(panel.items[0].frame);
		host.frame();
		// unspent points: the warning's "ignore" goes on to the mode dialog (signing in first)
		final AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The warning counts as handled once a different dialog, the mode choice, is the latest.
		assertTrue(until(host, () -> ShadowAlertDialog.getLatestAlertDialog() != warning, 10));
		assertTrue(Game.platform.isSignedIn());
		final AlertDialog modes = ShadowAlertDialog.getLatestAlertDialog();
		// the league is the first, pre-checked choice
		modes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(until(host, () -> Connection.getState() == 1, 10));
		assertEquals(1, OnlineMode.matchmakingMode);
		assertEquals(Localizer.get("multiplayerframe_online_disable"), panel.items[0].frame.label.text);
		final Peer peer = new Peer();
		// only a room of the league variant matches
		Games.RealTimeMultiplayer.create(peer.client, peer.config(Game.scores.autoMatchVariant(1)).setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 1, 0)).build());
		final ServerMessage hello = peer.await(host, 1005);
		assertEquals(3, Connection.getState());
		// connected: the online button now cancels, and its label says so
		panel.refresh();
		assertEquals(Localizer.get("multiplayerframe_online_disable"), panel.items[0].frame.label.text);
		assertEquals(String.valueOf(UserSession.installationId), hello.arguments.get("xe_installation"));
		handshake(host, peer, hello);
		assertTrue(DuelScreen.match.isMultiplayer());
		assertTrue(OnlineMode.isLeagueMatch());
	}

	@Test
	public void invitedFriendJoinsPrivateMatch() throws Exception {
		final GameHost host = new GameHost();
		final MultiplayerScreen panel = boot(host);
		panel.handleInput(panel.items[1].frame);
		assertTrue(until(host, () -> shadowOf(host.activity).peekNextStartedActivityForResult() != null, 10));
		final ShadowActivity.IntentForResult select = shadowOf(host.activity).getNextStartedActivityForResult();
		assertEquals(10007, select.requestCode);
		final Peer peer = new Peer();
		final ArrayList<String> players = new ArrayList<>();
		players.add(Games.Players.getCurrentPlayer(peer.client).getPlayerId());
		shadowOf(host.activity).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("players", players));
		assertTrue(until(host, () -> Localizer.get("xe_invitation_sent").equals(toast()), 10));
		// The game's invitation is read from the pending list of the peer's player id.
		final Invitation invitation = Games.Invitations.getPending(players.get(0)).get(0);
		Games.RealTimeMultiplayer.join(peer.client, peer.config(0).setInvitationIdToAccept(invitation.getInvitationId()).build());
		assertNotNull(peer.await(host, 1005));
		assertEquals(3, Connection.getState());
		// invitation matches are not benchmarked, ranked or checked against the own installation
		assertTrue(Connection.isSkipBenchmark());
	}

	@Test
	public void acceptedInvitationJoinsRoom() throws Exception {
		final GameHost host = new GameHost();
		boot(host);
		// Signs the game in so its API client has a current player for the peer to invite.
		UserSession.signIn(null);
		host.frame();
		final Peer peer = new Peer();
		final ArrayList<String> players = new ArrayList<>();
		players.add(Games.Players.getCurrentPlayer(XMainActivity.instance.signInHelper.getApiClient()).getPlayerId());
		Games.RealTimeMultiplayer.create(peer.client, peer.config(0).addPlayersToInvite(players).build());
		// the invitation arrives while the menu shows: a tap on the status bar's "challenged" state opens the inbox
		final StatusBar bar = StatusBar.instance;
		assertTrue(until(host, () -> bar.getParent() != null && bar.label.text.equals(">> " + Localizer.get("statusbar_challenged")), 10));
		// Taps the bar's centre in stage coordinates, like MenuDriver.tap but with no panel to
		// wait for.
		final Vector2 at = bar.localToStageCoordinates(new Vector2(bar.getWidth() / 2, bar.getHeight() / 2));
		host.tap(at.x, at.y);
		assertTrue(until(host, () -> shadowOf(host.activity).peekNextStartedActivityForResult() != null, 10));
		final ShadowActivity.IntentForResult inbox = shadowOf(host.activity).getNextStartedActivityForResult();
		assertEquals(10005, inbox.requestCode);
		final ArrayList<Invitation> invitations = inbox.intent.getParcelableArrayListExtra(Invitations.EXTRA_INVITATIONS);
		// The first invitation the inbox was given comes back as the chosen one.
		shadowOf(host.activity).receiveResult(inbox.intent, Activity.RESULT_OK, new Intent().putExtra("invitation", invitations.get(0)));
		final ServerMessage hello = peer.await(host, 1005);
		assertNotNull(hello);
		assertEquals(Localizer.get("xe_invitation_accepted"), toast());
		assertEquals(3, Connection.getState());
		assertNull("the accepted invitation is no longer waiting", OnlineConnection.lastInvite);
		assertTrue(handshake(host, peer, hello).loaded);
	}

	@Test
	public void heartbeatsMeasureLatencyAndOrderedMessagesDropGaps() throws Exception {
		final GameHost host = new GameHost();
		boot(host);
		final Peer peer = new Peer();
		quickMatch(host, peer);
		// the game's heartbeat, answered 200 ms late: one-way latency is half the round trip
		final ServerMessage ping = peer.await(host, 1007);
		assertTrue(ping.fromEngine);
		final ServerMessage pong = new ServerMessage(1008);
		pong.fromEngine = true;
		// Backdated by 200 ms, the pong implies a round trip of at least 200 ms, halved to at
		// least 100 ms one way. The 150 ms bound leaves room for frame and delivery time.
		pong.timestamp = System.currentTimeMillis() - 200;
		peer.send(pong);
		assertTrue(until(host, () -> GameDataCache.latencySamples == 1, 5));
		assertTrue(Connection.getAverageLatency() >= 100 && Connection.getAverageLatency() < 150);
		// the peer's heartbeat is answered with its own timestamp
		final ServerMessage peerPing = new ServerMessage(1007);
		peerPing.fromEngine = true;
		peerPing.timestamp = 42;
		// Cleared so that the 1008 found below can only be the answer to this ping.
		peer.received.clear();
		peer.send(peerPing);
		assertTrue(until(host, () -> peer.received.stream().anyMatch(m -> m.messageId == 1008 && m.timestamp == 42), 5));
		// numbered messages are taken only in sequence: a gap or a repeat is dropped
		for (final int n : new int[] {1, 3, 1, 2}) {
			final ServerMessage keepAlive = new ServerMessage(1009);
			keepAlive.count = n;
			peer.send(keepAlive);
			host.frame();
		}
		assertEquals(2, OnlineConnection.getLastReceivedCount());
	}

	@Test
	public void reportingTheOpponentRatesNegativelyAndLeaves() throws Exception {
		final GameHost host = new GameHost();
		boot(host);
		final Peer peer = new Peer();
		handshake(host, peer, quickMatch(host, peer));
		// the peer's countdown ran out: the match ends and its result offers the report
		final ServerMessage timeout = new ServerMessage(4);
		timeout.count = 1;
		peer.send(timeout);
		// The report is offered as the result dialog's neutral button, found by its final_report
		// text.
		assertTrue(until(host, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& EnglishLocaleProvider.get("final_report").equals(String.valueOf(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText())), 30));
		final List<String> events = new CopyOnWriteArrayList<>();
		final Platform platform = Game.platform;
		// Swaps Game.platform for a proxy that records the second and third arguments of every
		// sendEvent and forwards each call to the saved platform. It rethrows the cause of an
		// InvocationTargetException so callers see the original exception.
		Game.platform = (Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class<?>[] {Platform.class}, (proxy, method, args) -> {
			if (method.getName().equals("sendEvent"))
				events.add(args[1] + " " + args[2]);
			try {
				return method.invoke(platform, args);
			} catch (final InvocationTargetException e) {
				throw e.getCause();
			}
		});
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertTrue(until(host, () -> EnglishLocaleProvider.get("report_cheater_toast").equals(toast()), 10));
		assertTrue(LastMatch.timestamp > 0);
		// The recorded event must carry the negative rating together with LastMatch.timestamp,
		// which ties the report to the match that just ended.
		assertTrue(events.contains("rating > negative " + LastMatch.timestamp));
		assertNotNull(host.runUntil(MainMenuScreen.class, 30));
	}

	@Test
	public void bluetoothJoinListsDevicesAndPlaysOverTheSocket() throws Exception {
		final GameHost host = new GameHost();
		final MultiplayerScreen panel = boot(host);
		panel.handleInput(panel.items[2].frame);
		assertTrue(until(host, () -> shadowOf(host.activity).peekNextStartedActivityForResult() != null, 10));
		final ShadowActivity.IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
		assertEquals(10002, started.requestCode);
		// Robolectric does not start the activities the game launches, so the test builds
		// XBluetoothActivity from the captured intent and runs its setup lifecycle.
		final XBluetoothActivity nearby = Robolectric.buildActivity(XBluetoothActivity.class, started.intent).setup().get();
		// discovery finds a device: it is listed under the host row
		final BluetoothDevice rival = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB");
		shadowOf(rival).setName("Rival");
		nearby.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, rival));
		host.frame();
		// Index 1 because the host row holds index 0; the item click below picks it.
		assertEquals("[" + Localizer.get("xe_bluetooth_activity_join") + "] Rival", nearby.deviceNames.get(1));
		// joining it: the connect thread hands the socket over to the game's worker, which sends its hello
		((ListView) shadowOf(nearby).getContentView()).performItemClick(null, 1, 1);
		assertTrue(until(host, () -> XMainActivity.instance.bluetoothClient.connection != null && Connection.getState() == 3, 10));
		assertTrue(Connection.isLocalGame());
		final ShadowBluetoothSocket socket = shadowOf(XMainActivity.instance.bluetoothClient.connection.socket);
		final StringBuilder sent = new StringBuilder();
		// Each call drains the socket's output sink into sent, which keeps growing, and reports
		// whether a packet with that id has appeared so far.
		final java.util.function.IntPredicate got = id -> {
			try {
				while (socket.getOutputStreamSink().available() > 0)
					sent.append((char) socket.getOutputStreamSink().read());
			} catch (final java.io.IOException e) {
				throw new AssertionError(e);
			}
			return sent.indexOf("{\"id\":" + id + ",") >= 0;
		};
		assertTrue(until(host, () -> got.test(1005), 10));
		// a heartbeat may go out before the hello: the hello is the packet with id 1005
		final int hello = sent.indexOf("{\"id\":1005,");
		// The hello's JSON up to the next closing tag, written back below as if the rival had sent
		// it.
		final String json = sent.substring(hello, sent.indexOf("</BluetoothPacket>", hello));
		final ServerMessage ack = new ServerMessage(1006);
		ack.fromEngine = true;
		// One write carries both packets, the echoed hello and the 1006 ack, each wrapped in
		// BluetoothPacket tags.
		socket.getInputStreamFeeder().write(("<BluetoothPacket>" + json + "</BluetoothPacket><BluetoothPacket>" + JsonUtil.toJson(ack) + "</BluetoothPacket>").getBytes(StandardCharsets.UTF_8));
		assertTrue(until(host, () -> got.test(1006), 10));
		assertNotNull(host.runUntil(DuelScreen.class, 30));
		assertEquals("mp bluetooth", DuelScreen.match.getModeName());
		// the rival's device goes away (its sending end dies): the failed read is reported as a lost connection
		// (got drains what the game still sends meanwhile)
		final Thread gone = new Thread(() -> {
			try {
				socket.getInputStreamFeeder().write(' ');
			} catch (final java.io.IOException e) {
				throw new AssertionError(e);
			}
		});
		gone.start();
		gone.join();
		// !got.test(0) keeps draining the game's output while the rest of the condition is tested,
		// and it holds while no packet with id 0 has been seen.
		assertTrue(until(host, () -> !got.test(0) && XMainActivity.instance.bluetoothClient.connection == null && Connection.getState() == 0, 10));
		// LeagueMatchTest.text gives the dialog's text, which must include the Bluetooth
		// connection failure message.
		assertTrue(until(host, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& LeagueMatchTest.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains(Localizer.get("xe_connection_failed_bluetooth")), 10));
	}
}
