/*
 * Action that holds an auto-match variant and, on run, does three things in order: opens a new
 * connection, creates a room for that variant, then queues for an opponent.
 */
package unnamed;

final class StartMatchmakingTask extends Action {
  private final int variant;

  StartMatchmakingTask(int variant) {
    this.variant = variant;
  }

  @Override
  public final void run() {
    // Disconnecting first ensures setConnection always builds a fresh OnlineConnection with the
    // benchmark enabled.
    Connection.disconnect();
    Connection.setConnection(0, false);
    Game.platform.createAutoMatchRoom(this.variant);
    OnlineConnection.enterQueue();
  }
}
