/*
 * When run, plays the switch sound and then signs the user out.
 */
package unnamed;

final class DisconnectConfirmAction extends Action {

    DisconnectConfirmAction() {
    }

    @Override
    public final void run() {
        MathUtil.playSound("shared/ui_switch", 1);
        UserSession.signOut();
    }
}
