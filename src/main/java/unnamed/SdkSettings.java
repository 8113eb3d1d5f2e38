package unnamed;

/**
 * The settings given to the AppLovin SDK when it is created.
 *
 *
 */


public class SdkSettings {
    // Ad refresh interval, in seconds
    public long adRefreshSeconds = -1;
    // Ad sizes to preload automatically, comma-separated
    public String autoPreloadSizes;
    // Ad types to preload automatically, comma-separated
    public String autoPreloadTypes;
    // Whether verbose logging is on
    public boolean verboseLogging;

}
