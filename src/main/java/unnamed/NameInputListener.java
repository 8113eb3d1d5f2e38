/*
 * Handles the name dialog's result: an empty entry reopens the dialog as kind 2, one breaking the
 * rule below as kind 1, both keeping finishOnSet, and a valid one is stored on the current
 * profile, saved first when finishOnSet is true, then the screen refreshes.
 */
package unnamed;

final class NameInputListener extends ValueCallback {
    private NinjaCustomizeScreen screen;
    private final boolean finishOnSet;
    private final String originalName;

    NameInputListener(NinjaCustomizeScreen screen, boolean finishOnSet, String originalName) {
        this.screen = screen;
        this.finishOnSet = finishOnSet;
        this.originalName = originalName;
    }

    @Override
    public final void onResult(int code, Object value) {
        // Only result code 2 is acted on; any other code leaves everything unchanged.
        if (code == 2) {
            if (value.equals("")) {
                screen.openNameDialog(2, finishOnSet);
            } else {
                // A valid name is 2 to 10 letters.
                if (!((String)value).matches("[A-Za-z]+") || ((String)value).length() < 2 || ((String)value).length() > 10) {
                    screen.openNameDialog(1, finishOnSet);
                } else {
                    NinjaCustomizeScreen.nameEntered = true;
                    NinjaActor ninja = NinjaCustomizeScreen.getCurrentProfile();
                    // Only the first letter is kept upper case, so "kENJI" is stored as "Kenji".
                    ninja.name = ((String)value).substring(0, 1).toUpperCase() + ((String)value).substring(1).toLowerCase();
                    screen.nameButton.label.setTint(GameColor.WHITE);
                    // originalName is the dialog's initial text, so confirming it unchanged leaves
                    // nameChanged as it was.
                    if (!NinjaCustomizeScreen.getCurrentProfile().name.equals(originalName)) {
                        NinjaCustomizeScreen.nameChanged = true;
                    }

                    if (finishOnSet) {
                        screen.saveCustomization();
                    }

                    screen.refresh();
                }
            }
        }
    }
}
