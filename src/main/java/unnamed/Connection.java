/*
 * Manages one active link to other players through the static Game.connection, with static helpers
 * acting on whichever subclass is current. setState, disconnect and send ignore a null connection,
 * and getState then reports 0. setConnection picks the subclass by type, setState resets timers
 * and latency statistics on entering states 2 and 3, and send hands each outgoing message to the
 * current subclass's sendMessage. Per-instance timers drive periodic engine messages, and
 * recordLatency keeps a running latency estimate.
 */
package unnamed;

public abstract class Connection {
	public static float connectTimeout = 8.0F;
	private static long averageLatency = 0L;
	protected static boolean skipBenchmark = false;
	private int state = 0;
	public int connectionType = -1;
	private float heartbeatTimer = 1.0F;
	private float keepAliveTimer = 3.0F;
	private long lastSample = 0L;

	public static void setSkipBenchmark(boolean skip) {
		skipBenchmark = skip;
	}

	public static boolean isSkipBenchmark() {
		return skipBenchmark;
	}

	/**
	 * Synchronized with getState; entering 2 restarts the connect countdown at 8, entering 3
	 * restarts both message timers and clears all latency statistics.
	 */
	public static synchronized void setState(int newState) {
		if (Game.connection != null) {
			Game.platform.setCrashValue("connection_state", newState);
			Game.connection.state = newState;
			switch (newState) {
			case 2:
				connectTimeout = 8.0F;
				break;
			case 3:
				Game.connection.heartbeatTimer = 1.0F;
				Game.connection.keepAliveTimer = 3.0F;
				averageLatency = 0L;
				GameDataCache.latencySamples = 0;
				GameDataCache.latencyTotal = 0L;
			}
		}

	}

	public static synchronized int getState() {
		return Game.connection == null ? 0 : Game.connection.state;
	}

	public static void disconnect() {
		if (Game.connection != null) {
			Game.connection.close();
			Game.connection = null;
		}

	}

	public final void tickHeartbeat(float deltaTime) {
		// Frames of a second or longer leave the timer unchanged, so a long stall does not set off
		// a message.
		if (deltaTime < 1.0F) {
			this.heartbeatTimer -= deltaTime;
			if (this.heartbeatTimer <= 0.0F) {
				ServerMessage message = new ServerMessage(1007);
				message.fromEngine = true;
				send(message);
				this.heartbeatTimer = 1.0F;
			}
		}

	}

	public final void tickKeepAlive(float deltaTime) {
		// As in tickHeartbeat, frames of a second or longer are skipped.
		if (deltaTime < 1.0F) {
			this.keepAliveTimer -= deltaTime;
			if (this.keepAliveTimer <= 0.0F) {
				// Sends 1009 once keepAliveTimer has run down.
				ServerMessage message = new ServerMessage(1009);
				message.fromEngine = true;
				send(message);
				this.keepAliveTimer = 3.0F;
			}
		}

	}

	public final void recordLatency(long sentTime) {
		// Half the round trip, in milliseconds, counted as one-way delay.
		this.lastSample = (System.currentTimeMillis() - sentTime) / 2L;
		// A zero average counts as no sample yet, so the next sample replaces it; otherwise the
		// new sample gets a quarter weight, e.g. average 100 and sample 60 give (300 + 60) / 4 =
		// 90.
		if (averageLatency == 0L) {
			averageLatency = this.lastSample;
		} else {
			averageLatency = (averageLatency * 3L + this.lastSample) / 4L;
		}

		GameDataCache.latencyTotal += this.lastSample;
		++GameDataCache.latencySamples;
	}

	public static int getAverageLatency() {
		return (int) averageLatency;
	}

	/**
	 * True while the connection is a local (Bluetooth) one.
	 */
	public static boolean isLocalGame() {
		return Game.connection != null && Game.connection.connectionType == 1;
	}

	public abstract void update(float deltaTime);

	protected abstract void sendMessage(ServerMessage message);

	protected abstract void close();

	public Connection(int connectionType) {
		this.connectionType = connectionType;
	}

	public static void setConnection(int type, boolean skip) {
		// Keeps the current connection if it already has this type; skip is stored only when that
		// check passes, and types other than 0 and 1 build nothing.
		if (Game.connection == null || Game.connection.connectionType != type) {
			switch (type) {
			case 0:
				Game.connection = new OnlineConnection();
				break;
			case 1:
				Game.connection = new BluetoothConnection();
			}

			skipBenchmark = skip;
		}

	}

	public static void showFailure(int type) {
		String message = "";
		switch (type) {
		case 0:
			message = Localizer.get("xe_connection_failed_bluetooth");
			break;
		case 1:
			message = Localizer.get("xe_connection_failed_local");
			break;
		case 2:
			message = Localizer.get("xe_connection_failed_server");
		}

		RequestBuilder dialog = new RequestBuilder();
		dialog.title = Localizer.get("xe_connection_failed_title");
		dialog.message = message;
		dialog.setNeutralButton(Localizer.get("xe_close"), Action.NONE).submit();
	}

	public static void showBroken() {
		RequestBuilder dialog = new RequestBuilder();
		dialog.title = Localizer.get("xe_connection_broken_title");
		dialog.message = Localizer.get("xe_connection_broken_text");
		dialog.setNeutralButton(Localizer.get("xe_close"), null).submit();
	}

	public static void sendId(int id) {
		ServerMessage message = new ServerMessage(id);
		send(message);
	}

	public static void send(ServerMessage message) {
		if (Game.connection != null) {
			// Each send pushes the keep-alive message back by 0.5. The timer can end up to 0.5
			// above 3.
			if (Game.connection.keepAliveTimer < 3.0F) {
				Game.connection.keepAliveTimer += 0.5F;
			}

			Game.connection.sendMessage(message);
		}

	}
}
