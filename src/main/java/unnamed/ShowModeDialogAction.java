/*
 * Action for the online button that plays a sound and passes a ModeDialogAction to
 * UserSession.runWhenOnline.
 */
package unnamed;

final class ShowModeDialogAction extends Action {

    MultiplayerScreen multiplayerScreen;

    ShowModeDialogAction(MultiplayerScreen multiplayerScreen) {
        this.multiplayerScreen = multiplayerScreen;
    }

    @Override
    public void run() {
        MathUtil.playSound("shared/ui_option", 1.0f);
        UserSession.runWhenOnline(new ModeDialogAction(this));
    }
}
