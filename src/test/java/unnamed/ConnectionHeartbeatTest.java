/*
 * Drives a Connection subclass that records each outgoing message instead of sending it, next to a
 * Platform proxy that does nothing. It checks the heartbeat and keep-alive timers, the answer to a
 * peer's heartbeat, and the latency average. The test replaces both statics on Game, so the two
 * fields keep the originals and restore puts them back after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A connection's heartbeat rules without the host (runs on Arm too): heartbeat and keep-alive timers, pong answers, the latency average. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionHeartbeatTest {
	/**
	 * Captured when the test instance is built, before the test body replaces Game.connection and
	 * Game.platform, so that restore has the originals to put back.
	 */
	private final Connection connection = Game.connection;
	private final Platform platform = Game.platform;

	@After
	public void restore() {
		Game.connection = connection;
		Game.platform = platform;
	}

	@Test
	public void timersSkipPausesAndLatencyAveragesThreeToOne() {
		final List<ServerMessage> sent = new ArrayList<>();
		// Every call on this Platform proxy returns null and does nothing else.
		Game.platform = (Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class<?>[] {Platform.class}, (proxy, method, args) -> null);
		// Also stored in Game.connection, the static the rest of the game reaches; sendMessage
		// only records, so sent holds every outgoing message in order.
		final Connection link = Game.connection = new Connection(0) {
			@Override
			public void update(final float deltaTime) {
			}

			@Override
			protected void sendMessage(final ServerMessage message) {
				sent.add(message);
			}

			@Override
			protected void close() {
			}
		};
		Connection.setState(3);
		// a heartbeat each second of play; a frame of a second or more (a pause) does not count
		link.tickHeartbeat(0.6f);
		link.tickHeartbeat(1.5f);
		assertTrue(sent.isEmpty());
		// 0.6 + 0.6 = 1.2 s passes the one-second mark. The 1.5 s frame in between was dropped as
		// a pause; had it counted, the second call would already have sent.
		link.tickHeartbeat(0.6f);
		assertEquals(1007, sent.get(0).messageId);
		assertTrue(sent.get(0).fromEngine);
		// the keep-alive goes after 3 s, and every send puts it off by half a second
		for (int i = 0; i < 5; i++)
			link.tickKeepAlive(0.5f);
		// After 2.5 s this send records a message, so sent.size becomes 2, and pushes the
		// keep-alive half a second later. The next 0.9 s (3.4 s in all) therefore stays short of
		// it, and the following 0.5 s sends 1009 as the third message.
		Connection.sendId(1);
		link.tickKeepAlive(0.9f);
		assertEquals(2, sent.size());
		link.tickKeepAlive(0.5f);
		assertEquals(1009, sent.get(2).messageId);
		// the peer's heartbeat is answered at once with its own timestamp
		final ServerMessage ping = new ServerMessage(1007);
		ping.timestamp = 42;
		MenuController.handleMessage(ping);
		assertEquals(1008, sent.get(3).messageId);
		assertEquals(42, sent.get(3).timestamp);
		// an answer to ours gives half the round trip; the average keeps three quarters of the old one
		final ServerMessage pong = new ServerMessage(1008);
		// A timestamp 200 ms old is a 200 ms round trip, so the sample is about 100 ms. Delays in
		// the test can only add to it, hence the upper bound of 150.
		pong.timestamp = System.currentTimeMillis() - 200;
		MenuController.handleMessage(pong);
		final int first = Connection.getAverageLatency();
		assertTrue(first >= 100 && first < 150);
		pong.timestamp = System.currentTimeMillis() - 600;
		MenuController.handleMessage(pong);
		assertEquals(2, GameDataCache.latencySamples);
		// latencyTotal minus first is taken as the second sample (about 300 ms), which expects the
		// first average to equal its own sample. For example, 100 and 300 give (100 * 3 + 300) / 4
		// = 150.
		assertEquals((first * 3 + (GameDataCache.latencyTotal - first)) / 4, Connection.getAverageLatency());
	}
}
