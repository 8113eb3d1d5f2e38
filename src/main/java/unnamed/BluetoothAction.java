/*
 * Action run from the multiplayer menu that closes that screen, then starts a Bluetooth search in
 * the current matchmaking mode.
 */
package unnamed;

final class BluetoothAction extends Action {

    private MultiplayerScreen multiplayerScreen;

    BluetoothAction(MultiplayerScreen multiplayerScreen) {
        this.multiplayerScreen = multiplayerScreen;
    }

    @Override
    public void run() {
        multiplayerScreen.close();
        BluetoothConnection.startSearch(OnlineMode.matchmakingMode);
    }
}
