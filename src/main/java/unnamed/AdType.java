/*
 * Two fixed ad types, each identified by a label. fromLabel maps text to one of them without
 * regard to case, and equality and hashing go by the label.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The different types of ad.
 *
 *
 */
public final class AdType {
	public static final AdType REGULAR = new AdType("REGULAR");
	public static final AdType VIDEO = new AdType("VIDEOA");

	// Ad type label
	private final String label;

	private AdType(String label) {
		this.label = label;
	}

	/**
	 * Any text that does not match VIDEO's label, including "REGULAR" or an empty string, yields
	 * REGULAR; a null label throws NullPointerException.
	 */
	public static AdType fromLabel(String label) {
		return label.toUpperCase().equals(VIDEO.label.toUpperCase()) ? VIDEO : REGULAR;
	}

	/**
	 * Returns a new raw Set holding both constants each time it is called.
	 */
	public static Set all() {
		final Set types = new HashSet(2);
		types.add(REGULAR);
		types.add(VIDEO);

		return types;
	}

	public final String getLabel() {
		return label.toUpperCase();
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final AdType adType = (AdType) o;
		return !(label != null ? !label.equals(adType.label) : adType.label != null);

	}

	@Override
	public final int hashCode() {
		return label != null ? label.hashCode() : 0;
	}

	@Override
	public final String toString() {
		return label.toUpperCase();
	}
}
