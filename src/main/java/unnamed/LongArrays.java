package unnamed;

/**
 * Helpers for long arrays.
 */
public class LongArrays {

    // Hash of the words from off to off + len.
    public static int hashCodeRange(long[] data, int off, int len) {
        int hash = len + 1;
        for (int i = off + len - 1; i >= off; i--) {
            hash = hash * 257 ^ (int) data[i];
            hash = hash * 257 ^ (int) (data[i] >>> 32);
        }
        return hash;
    }
}
