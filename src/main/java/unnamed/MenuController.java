/*
 * Abstract menu controller that is also a RequestCallback. Subclasses supply fragments, screen
 * state and screen switching. Its static methods turn connection and server events into tasks
 * posted through Game.app.postRunnable. Some steps run directly on the caller's thread: setting
 * the connection state, disconnecting, scheduling a retry and answering message 1007.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

public abstract class MenuController implements RequestCallback {
    public abstract Fragment getFragment(String key);

    public abstract List<Fragment> getFragments();

    public abstract ScreenState getScreenState();

    public abstract void setScreen(final int screen);

    public abstract boolean isActive();

    /**
     * The state is set to 2 before anything else. The acceptance message shows only when accept is
     * true and an existing connection's type is not 1, and ConnectionStartingTask is posted in
     * every case.
     */
    public static void connectionStarting(boolean accept) {
        Connection.setState(2);
        if(accept && Game.connection != null && Game.connection.connectionType != 1)
            MathUtil.showMessage(Localizer.get("xe_invitation_accepted"));
        Game.app.postRunnable(new ConnectionStartingTask(accept));
    }

    public static void sendVersionInfo() {
        Game.app.postRunnable(new SendVersionInfoTask());
    }

    public static void connectionFailed(int reason) {
        switch (reason) {
            // Reason 3 disconnects and schedules RetryConnectAction via Game.schedule(4F, true),
            // skipping the invite reset below.
            case 3:
                Connection.disconnect();
                Game.schedule(4F, true, new RetryConnectAction());
                return;
        }
        // All other reasons clear the open invite before disconnecting and posting ConnectionFailedTask.
        OnlineConnection.inviteOpen = false;
        Connection.disconnect();
        Game.app.postRunnable(new ConnectionFailedTask(reason));
    }

    public static void connectionEnded() {
        Game.app.postRunnable(new ConnectionEndedTask());
    }

    /**
     * A 1007 is answered with a 1008 that carries the same timestamp. A received 1008 hands its
     * timestamp to recordLatency, or is dropped when there is no connection. Every other id
     * becomes a QueueEventTask.
     */
    public static void handleMessage(ServerMessage msg) {
        if (msg.messageId == 1007) { // 对心跳包进行回复
            ServerMessage response = new ServerMessage(1008);
            response.fromEngine = true;
            response.timestamp = msg.timestamp;
            Connection.send(response);
        } else if (msg.messageId == 1008) { // 存储回复包文
            if (null != Game.connection)
                Game.connection.recordLatency(msg.timestamp);
        } else { // 队列事件
            Game.app.postRunnable(new QueueEventTask(msg));
        }
    }

    public static void openScreen(StoreItem item, int number) {
        Game.app.postRunnable(new ScoreSubmitTask(item, number));
    }

    public static void searchCalledOff() {
        Game.app.postRunnable(new SearchCalledOffTask());
    }
}
