/*
 * Computes one starting array length from a fixed need of 40 bytes.
 */
package unnamed;

/**
 * Array sizing for SparseObjectArray.
 */
public final class ArrayHelper {

    /**
     * Ideal int-array length for the default capacity 10: the smallest 2^n - 12 bytes, in ints (13).
     */
    public static int init() {
        int need = 10 * 4;
        // Tries power-of-two sizes from 16 bytes up: 4 and 20 usable bytes are too few for 40, and
        // 52 is enough.
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return ((1 << i) - 12) / 4;
            }
        }
        return 10;
    }
}
