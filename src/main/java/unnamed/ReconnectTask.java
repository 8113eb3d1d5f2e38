package unnamed;

final class ReconnectTask extends Action {
  private final int target;

  ReconnectTask(int target) {
    this.target = target;
  }

  @Override
  public final void run() {
    // Disconnecting first ensures setConnection always builds a fresh OnlineConnection with the
    // benchmark enabled.
    Connection.disconnect();
    Connection.setConnection(0, false);
    Game.platform.updateAppState(this.target);
    OnlineConnection.openInviteWindow();
  }
}
