package unnamed;

/**
 * Builder for a dialog that is handed to the platform on submit: a title, a message, an optional
 * text field, choices or checkbox, and up to three buttons with their actions.
 */
public final class RequestBuilder {

    /**
     * All fields are public and start null, so any part never set reaches the game as null.
     */
    public String title = null;
    public String message = null;
    public String positiveButton = null;
    public String neutralButton = null;
    public String negativeButton = null;
    public String[] choices = null;
    public Action positiveAction = null;
    public Action neutralAction = null;
    public Action negativeAction = null;
    /**
     * backAction, checkboxText and checkboxCallback have no setter and are set only through their
     * public fields.
     */
    public Action backAction = null;
    public String inputText = null;
    public String checkboxText = null;
    public ValueCallback inputCallback = null;
    public ValueCallback choiceCallback = null;
    public ValueCallback checkboxCallback = null;

    /**
     * Each call returns a new, empty builder.
     */
    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public final RequestBuilder setTitle(final String title) {
        this.title = title;
        return this;
    }

    public final RequestBuilder setMessage(final String message) {
        this.message = message;
        return this;
    }

    /**
     * Name and callback are set together, so a null callback replaces any earlier one.
     */
    public final RequestBuilder setTextInput(final String text, final ValueCallback onActivated) {
        this.inputText = text;
        this.inputCallback = onActivated;
        return this;
    }

    /**
     * The choices array reference is stored as given, not copied here.
     */
    public final RequestBuilder setChoices(final String[] choices, final ValueCallback onActivated) {
        this.choices = choices;
        this.choiceCallback = onActivated;
        return this;
    }

    public final RequestBuilder setPositiveButton(final String text, final Action action) {
        this.positiveButton = text;
        this.positiveAction = action;
        return this;
    }

    public final RequestBuilder setNeutralButton(final String text, final Action action) {
        this.neutralButton = text;
        this.neutralAction = action;
        return this;
    }

    public final RequestBuilder setNegativeButton(final String text, final Action action) {
        this.negativeButton = text;
        this.negativeAction = action;
        return this;
    }

    /**
     * Passes this builder to Game.platform.showDialog; nothing here checks that any field was set.
     */
    public final void submit() {
        Game.platform.showDialog(this);
    }

}
