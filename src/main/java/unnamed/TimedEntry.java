/*
 * Record of key, value, tag and timestamp; TimedEntryComparator orders these by timestamp.
 */
package unnamed;

final class TimedEntry {
	String key;
	String value;
	String tag;
	long timestamp;
}
