package unnamed;

/**
 * Reads, writes and deletes setting values.
 *
 *
 */
public interface KeyValueStore {

	void putString(String key, String value);

	String getString(String key);

	void clear();

	/**
	 * flush is separate from putString and clear, so callers invoke it explicitly.
	 */
	void flush();
	boolean contains(String key);
}
