/*
 * Sorts TimedEntry objects newest first.
 */
package unnamed;

import java.util.Comparator;

final class TimedEntryComparator implements Comparator {

	@Override
	public final int compare(Object entry1, Object entry2) {
		TimedEntry timedEntry1 = (TimedEntry) entry1;
		TimedEntry timedEntry2 = (TimedEntry) entry2;
		// Timestamp 200 against 100 gives -1, so 200 sorts first; equal timestamps give 0.
		return timedEntry1.timestamp > timedEntry2.timestamp ? -1
				: (timedEntry1.timestamp < timedEntry2.timestamp ? 1 : 0);
	}

}
