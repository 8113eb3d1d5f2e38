/*
 * Bluetooth variant of Connection, built with type 1 so isLocalGame reports true while it is
 * active; sending and closing go straight to the platform's Bluetooth calls, and its per-frame
 * update does nothing.
 */
package unnamed;

public final class BluetoothConnection extends Connection {

  public static boolean isAvailable() {
    return Game.platform.isBluetoothAvailable();
  }

  public static String deviceName = null;

  public static void startSearch(int mode) {
    disconnect();
    EventLogger.logEvent("bluetooth_discovery");
    Game.platform.startBluetooth(mode);
  }

  @Override
  public final void close() {
    Game.platform.closeBluetoothConnection();
  }

  @Override
  public final void sendMessage(ServerMessage message) {
    Game.platform.sendBluetoothMessage(message);
  }

  public BluetoothConnection() {
    super(1);
  }

  @Override
  public final void update(float deltaTime) {

  }
}
