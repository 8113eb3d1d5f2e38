package unnamed;

/**
 * versionCode is compared against a peer's code in GameManager.update().
 */
public final class VersionInfo {
    /** Version number, used for version comparison. */
    public int versionCode;
    /** Human-readable version name (e.g. "2.0.1"). */
    public String versionName;
}
