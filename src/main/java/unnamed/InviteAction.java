/*
 * Action for the invite button that plays a switch sound and hands an InviteConfirmAction to
 * UserSession.runWhenOnline.
 */
package unnamed;

final class InviteAction extends Action{

    final MultiplayerScreen multiplayerScreen;

    InviteAction(MultiplayerScreen multiplayerScreen){
        this.multiplayerScreen = multiplayerScreen;
    }

    @Override
    public void run() {
        MathUtil.playSound("shared/ui_switch", 1.0f);
        UserSession.runWhenOnline(new InviteConfirmAction(this));
    }
}
