package unnamed;

/**
 * Builds one analytics event: the version label and the "module > message" text are fixed in the
 * constructor, and value and durationSeconds may change before send.
 */
public final class EventBuilder {
    private String version;
    private String message;
    private String value = "value";
    public long durationSeconds = 0;

    public EventBuilder(String module, String message) {
        // A version name V gives "version V", or "version V TEST" in debug. Without a
        // GameDefinition instance the label is "unknown version".
        this.version = GameDefinition.instance != null ? "version " + GameDefinition.getVersionName() + (DebugInfo.isDebug() ? " TEST" : "") : "unknown version";
        this.message = (module != null ? module + " > " : "") + message;
    }

    public final EventBuilder setValue(String value) {
        this.value = value == null ? "undefined" : value;
        return this;
    }

    public final void send() {
        Game.platform.sendEvent(this.version, this.message, this.value, this.durationSeconds);
    }
}
