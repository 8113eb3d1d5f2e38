package unnamed;

/**
 * Static helpers that turn game events into platform analytics calls: screen views, custom
 * dimensions, and EventBuilder events for updates, benchmarks and issues.
 */
public abstract class EventLogger {

    public static void logEvent(String description) {
        Game.platform.sendScreenView(description);
    }

    public static void logPath(String[] path) {
        boolean first = true;
        String result = "";
        // ["menu","shop"] becomes "menu > shop". An empty array sends an empty screen name.
        for (String element : path) {
            if (!first) result += " > ";
            result += element;
            first = false;
        }
        Game.platform.sendScreenView(result);
    }

    public static void logValue(int id, Object value) {
        // Any exception from the platform is swallowed, so logging a value can never interrupt the
        // caller. A null value is sent as "undefined".
        try {
            Game.platform.setCustomDimension(id, value == null ? "undefined" : value.toString());
        } catch (Exception e) {}
    }

    public static void logUpdateRequired(String older, String newer) {
        new EventBuilder("user", "update required").setValue(older + " / " + newer).send();
    }

    public static void logBenchmark(boolean finished, int size) {
        EventBuilder event = new EventBuilder("benchmark", "matchmaking queue").setValue(finished ? "variant " + String.valueOf(size) : "canceled");
        event.durationSeconds = (long) OnlineConnection.idleTime;
        event.send();
    }

    public static void logIssue(String category, String message) {
        new EventBuilder("issue", "development").setValue(category + " / " + message).send();
    }

    public static void logLibraryError(String category, String message, boolean expected) {
        // Debug builds also show the message as a toast.
        if (DebugInfo.isDebug()) Game.platform.showToast(message);
        String type = "library";
        // Handled errors are sent as type "library (handled)", so they stay apart from unexpected
        // ones.
        if (expected) type += " (handled)";
        new EventBuilder("issue", type).setValue(category + " / " + message).send();
    }

    public abstract void flush();
}
