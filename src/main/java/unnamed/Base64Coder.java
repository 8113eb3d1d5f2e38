/*
 * Holds only the output state shared by its subclasses.
 */
package unnamed;

/** Base of the Base64 coders: the output buffer and how many of its bytes the last call filled. */
public abstract class Base64Coder {
	public byte[] output;
	public int outputLength;
}
