/*
 * Decodes standard Base64 text into a String. The static block builds a 64-entry alphabet (A to Z,
 * a to z, 0 to 9, '+', '/') and a 128-entry reverse table from it. decode passes the input's chars
 * to decodeChars, which turns each group of four characters into up to three bytes. The bytes are
 * read back with the platform's default charset.
 */
package unnamed;

public final class Base64 {
	private static final char[] ENCODE_TABLE;
	private static final byte[] DECODE_TABLE;

	static {
		System.getProperty("line.separator");
		ENCODE_TABLE = new char[64];
		char i = 'A';
		int j = 0;
		while (true) {
			if (i > 'Z') {
				i = 'a';
				while (i <= 'z') {
					ENCODE_TABLE[j++] = i++;
				}
				break;
			}
			ENCODE_TABLE[j++] = i++;
		}
		for (i = '0'; i <= '9';) {
			ENCODE_TABLE[j++] = i++;
		}
		ENCODE_TABLE[j++] = '+';
		ENCODE_TABLE[j] = '/';
		DECODE_TABLE = new byte[128];
		for (i = '\0'; i < Base64.DECODE_TABLE.length; ++i) {
			Base64.DECODE_TABLE[i] = -1;
		}
		for (i = (char) 0; i < Base64.ENCODE_TABLE.length; ++i) {
			Base64.DECODE_TABLE[Base64.ENCODE_TABLE[i]] = (byte) i;
		}
	}

	public static String decode(final String data) {
		return new String(decodeChars(data.toCharArray(), data.toCharArray().length));
	}

	private static byte[] decodeChars(final char[] data, int len) {
		if (len % 4 != 0) {
			throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
		}
		while (len > 0 && data[len - 1] == '=') {
			--len;
		}
		// After the '=' padding is stripped, every four characters give three bytes. For example,
		// 8 chars ending in "==" leave len 6 and a 4-byte output.
		final byte[] out = new byte[len * 3 / 4];
		int i = 0;
		int o = 0;
		while (i < len) {
			final char i0 = data[i++];
			final char i2 = data[i++];
			char i3;
			if (i < len) {
				i3 = data[i++];
			} else {
				// A short final group is filled with 'A', which decodes to 0 and adds no bits to
				// the bytes kept.
				i3 = 'A';
			}
			char i4;
			if (i < len) {
				i4 = data[i++];
			} else {
				i4 = 'A';
			}
			// Chars above 127 would index past the 128-entry table, so they are rejected first.
			if (i0 > '\u007f' || i2 > '\u007f' || i3 > '\u007f' || i4 > '\u007f') {
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}
			final byte b0 = Base64.DECODE_TABLE[i0];
			final byte b2 = Base64.DECODE_TABLE[i2];
			final byte b3 = Base64.DECODE_TABLE[i3];
			final byte b4 = Base64.DECODE_TABLE[i4];
			if (b0 < 0 || b2 < 0 || b3 < 0 || b4 < 0) {
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}
			final int o2 = b2 & 0xF;
			final int o4 = b4;
			final int o5 = b3 >>> 2 | o2 << 4;
			final int o6 = (b3 & 0x3) << 6 | o4;
			out[o++] = (byte) (b0 << 2 | b2 >>> 4);
			// These bounds checks drop the bytes a short final group cannot fill. With len 6, the
			// second group writes only one byte.
			if (o < out.length) {
				out[o++] = (byte) o5;
			}
			if (o < out.length) {
				out[o++] = (byte) o6;
			}
		}
		return out;
	}
}
