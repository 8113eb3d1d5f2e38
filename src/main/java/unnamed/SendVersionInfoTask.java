package unnamed;

/**
 * Sends a server message of type 1005 that carries the hello fields, an engine flag, the game
 * version code and the installation id.
 */
public final class SendVersionInfoTask implements Runnable {
    public SendVersionInfoTask()
    {

    }

    @Override
    public final void run() {
        ServerMessage event = new ServerMessage(1005);
        Game.scores.fillHello(event);
        event.fromEngine = true;
        event.addArg("xe_game_versioncode", String.valueOf(GameDefinition.getVersionCode()));
        event.addArg("xe_installation", String.valueOf(UserSession.installationId));
        Connection.send(event);
    }
}
