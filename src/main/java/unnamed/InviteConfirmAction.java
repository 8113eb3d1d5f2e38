package unnamed;

final class InviteConfirmAction extends Action {

    private InviteAction inviteAction;

    InviteConfirmAction(InviteAction inviteAction){
        this.inviteAction = inviteAction;
    }

    @Override
    public void run() {
        inviteAction.multiplayerScreen.close();
        // Any current connection is dropped before the invite window opens.
        Connection.disconnect();
        OnlineConnection.showInviteWindow();
    }
}
