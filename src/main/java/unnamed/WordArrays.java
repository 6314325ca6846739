package unnamed;

import java.math.BigInteger;

/**
 * Unsigned numbers of len 32-bit words, least significant first. Sums return their carry out
 * (0 or 1), differences their borrow (0 or -1). Uint160 is another name for it, for five words.
 */
public class WordArrays {

    public static final long M = 0xFFFFFFFFL;

    public static BigInteger big(int[] x, int off, int len) {
        BigInteger value = BigInteger.ZERO;
        for (int i = len - 1; i >= 0; i--) {
            value = value.shiftLeft(32).or(BigInteger.valueOf(x[off + i] & M));
        }
        return value;
    }

    // Writes the low len words of a non-negative value into z and returns the rest.
    public static BigInteger put(BigInteger value, int[] z, int off, int len) {
        for (int i = 0; i < len; i++) {
            z[off + i] = value.shiftRight(32 * i).intValue();
        }
        return value.shiftRight(32 * len);
    }

    // Writes value modulo 2^(32 len) into z; the borrow is -1 when value was negative.
    private static int putSigned(BigInteger value, int[] z, int off, int len) {
        BigInteger range = BigInteger.ONE.shiftLeft(32 * len);
        put(value.mod(range), z, off, len);
        return value.signum() < 0 ? -1 : 0;
    }

    private static BigInteger big33(int x) {
        return BigInteger.valueOf((x & M) + (1L << 32));
    }

    public static int addTo(int len, int[] x, int[] z) {
        return put(big(x, 0, len).add(big(z, 0, len)), z, 0, len).intValue();
    }

    // Adds 2^32 + x.
    public static int add33To(int len, int x, int[] z) {
        return put(big(z, 0, len).add(big33(x)), z, 0, len).intValue();
    }

    // Subtracts 2^32 + x.
    public static int sub33From(int len, int x, int[] z) {
        return putSigned(big(z, 0, len).subtract(big33(x)), z, 0, len);
    }

    // Adds one at word zPos and carries upwards.
    public static int incAt(int len, int[] z, int zPos) {
        return put(big(z, zPos, len - zPos).add(BigInteger.ONE), z, zPos, len - zPos).intValue();
    }

    public static int inc(int len, int[] x, int[] z) {
        return put(big(x, 0, len).add(BigInteger.ONE), z, 0, len).intValue();
    }

    public static boolean gte(int len, int[] x, int[] y) {
        return big(x, 0, len).compareTo(big(y, 0, len)) >= 0;
    }

    // -1 when x < y, else 0.
    public static int lessThan(int len, int[] x, int[] y) {
        return gte(len, x, y) ? 0 : -1;
    }

    // z = x * 2 + c (c is 0 or 1); returns the bit shifted out.
    public static int shiftUpBit(int len, int[] x, int c, int[] z) {
        return put(big(x, 0, len).shiftLeft(1).or(BigInteger.valueOf(c & 1)), z, 0, len).intValue();
    }
}
