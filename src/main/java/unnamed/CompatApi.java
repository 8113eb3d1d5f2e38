package unnamed;

/** The version-specific part of CompatHelper: resolves relative gravity against a layout direction. */
interface CompatApi {
	int compute(int flags, int value);
}
