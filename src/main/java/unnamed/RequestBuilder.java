package unnamed;

/**
 * Builder for a request that is handed to the game on submit.
 */
public final class RequestBuilder {

    /**
     * All fields are public and start null, so any part never set reaches the game as null.
     */
    public String adUnit = null;
    public String label = null;
    public String title = null;
    public String subtitle = null;
    public String body = null;
    public String[] choices = null;
    public Action titleIcon = null;
    public Action subtitleIcon = null;
    public Action bodyIcon = null;
    /**
     * closeIcon, cancelName and cancelCallback have no setter and are set only through their
     * public fields.
     */
    public Action closeIcon = null;
    public String actionName = null;
    public String cancelName = null;
    public ValueCallback actionCallback = null;
    public ValueCallback choiceCallback = null;
    public ValueCallback cancelCallback = null;

    /**
     * Each call returns a new, empty builder.
     */
    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public final RequestBuilder setAdUnit(final String adUnit) {
        this.adUnit = adUnit;
        return this;
    }

    public final RequestBuilder setLabel(final String tag) {
        this.label = tag;
        return this;
    }

    /**
     * Name and callback are set together, so a null callback replaces any earlier one.
     */
    public final RequestBuilder setAction(final String name, final ValueCallback onActivated) {
        this.actionName = name;
        this.actionCallback = onActivated;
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

    public final RequestBuilder setTitle(final String message, final Action icon) {
        this.title = message;
        this.titleIcon = icon;
        return this;
    }

    public final RequestBuilder setSubtitle(final String message, final Action icon) {
        this.subtitle = message;
        this.subtitleIcon = icon;
        return this;
    }

    public final RequestBuilder setBody(final String message, final Action icon) {
        this.body = message;
        this.bodyIcon = icon;
        return this;
    }

    /**
     * Passes this builder to Game.platform.showDialog; nothing here checks that any field was set.
     */
    public final void submit() {
        Game.platform.showDialog(this);
    }

}
