package unnamed;

final class ModeDialogListener extends ValueCallback {

    private ModeDialogAction dialogAction;

    ModeDialogListener(ModeDialogAction dialogAction) {
        this.dialogAction = dialogAction;
    }

    @Override
    public void onResult(int code, Object value) {
        // Only result code 2 applies a choice. Any other code changes nothing.
        if (code == 2) {
            // The value is compared with boxed Integers, so a value of another type matches
            // neither branch.
            if (value.equals(0)) {
                OnlineMode.setMatchmakingMode(1);
            }
            if (value.equals(1)) {
                OnlineMode.setMatchmakingMode(0);
            }
            // Both stores are saved before the screen is refreshed.
            Game.settings.setAutoSave(true);
            Game.progress.setAutoSave(true);
            // The search starts with the server checks (banlist, version), then the label
            // offers to cancel it.
            Game.scores.searchAgain(true);
            dialogAction.matchmakingAction.multiplayerScreen.refresh();
        }
    }
}
