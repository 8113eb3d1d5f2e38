/*
 * Type 0 connection that sends through the platform's room messaging, numbering each message the
 * game itself sends. update counts idle time in state 1 and counts down the shared connect timeout
 * in state 2; close may report a latency benchmark before leaving the room. The two platform
 * screen helpers first switch to a type 0 connection with the benchmark skipped.
 */
package unnamed;

public final class OnlineConnection extends Connection {
  private static volatile int lastReceivedCount;
  private static volatile int messageCount;
  public static float idleTime = 0.0F;
  public static boolean inviteOpen = false;
  public static String lastInvite = null;

  public static synchronized int getLastReceivedCount() {
    return lastReceivedCount;
  }

  public static synchronized void setLastReceivedCount(int val) {
    lastReceivedCount = val;
  }

  public OnlineConnection() {
    super(0);
    // Both counters are static, so each new connection restarts numbering and its first game
    // message gets n 1.
    messageCount = 0;
    lastReceivedCount = 0;
  }

  @Override
  public final void sendMessage(ServerMessage message) {
    // Engine messages such as heartbeats keep n at 0 and do not advance the count; two game
    // messages around a heartbeat get 1 and 2.
    if (!message.fromEngine) {
      ++messageCount;
      message.count = messageCount;
    }

    Game.platform.sendRoomMessage(message);
  }

  public static void showInvitations() {
    EventLogger.logEvent("invites_received");
    setConnection(0, true);
    Game.platform.showAchievements();
  }

  public static void enterQueue() {
    inviteOpen = true;
    setState(1);
    idleTime = 0.0F;
  }

  public static void connect(boolean checkServer, int variant) {
    // A banned user gets only the warning: no checks run and matchmaking is not queued.
    if (UserSession.banned) {
      UserSession.showBannedWarning();
    } else {
      String url;
      if (checkServer) {
        if (!UserSession.banned && Game.platform.isOnline()) {
          url = String.valueOf(MathUtil.getServerUrl()) + "/banlist/" + UserSession.installationId;
          (new BanCheckThread(url)).start();
        }

        if (Game.platform.isOnline()) {
          url = String.valueOf(MathUtil.getServerUrl()) + "/version";
          (new VersionCheckThread(url)).start();
        }
      }

      UserSession.runWhenOnline(new StartMatchmakingTask(variant));
    }

  }

  public static void showInviteWindow() {
    EventLogger.logEvent("invite_window");
    setConnection(0, true);
    Game.platform.showQuests();
  }

  @Override
  public final void update(float deltaTime) {
    switch (getState()) {
    case 1:
      idleTime += deltaTime;
      break;
    case 2:
      // setState(2) restarts this countdown at 8 seconds.
      connectTimeout -= deltaTime;
      if (connectTimeout <= 0.0F) {
        MenuController.connectionFailed(3);
        MathUtil
            .showMessage(Localizer.get("xe_connection_failed_retrying"));
      }
    }

  }

  @Override
  public final void close() {
    // Reported only after more than 20 samples in state 3 without skipBenchmark; the value sent is
    // the mean of the recorded one-way latencies in milliseconds.
    if (getState() == 3 && GameDataCache.latencySamples > 20.0F && !skipBenchmark) {
      EventBuilder event = new EventBuilder("benchmark", "latency")
          .setValue(Game.platform.getCountryCode());
      event.durationSeconds = GameDataCache.latencyTotal / GameDataCache.latencySamples;
      event.send();
    }

    Game.platform.leaveRoom();
  }
}
