package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Stands in for Chartboost's event store: the tracking events of the run, and the file store of pending requests. */
public class EventStore {
	private static final EventStore instance = new EventStore();

	private final List<String> events = new ArrayList<String>();
	private final FileStore fileStore = new FileStore();

	/** Files kept for requests not yet sent. */
	public static class FileStore {
		public void deleteFile(final File file) {
			if (file != null) {
				file.delete();
			}
		}
	}

	public static EventStore getInstance() {
		return instance;
	}

	public static void logEvent(final String type, final String location, final String adId) {
		synchronized (instance.events) {
			instance.events.add(type + "/" + location + "/" + adId);
		}
	}

	public FileStore getFileStore() {
		return fileStore;
	}
}
