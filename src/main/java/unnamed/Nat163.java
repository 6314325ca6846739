package unnamed;

import java.math.BigInteger;

/**
 * Unsigned numbers held as 64-bit words, least significant first: three words for 163 bits,
 * six for a double-length product.
 */
public class Nat163 {

    public static long[] create() {
        return new long[3];
    }

    public static long[] createExt() {
        return new long[6];
    }

    public static boolean equal(long[] x, long[] y) {
        return java.util.Arrays.equals(x, y);
    }

    public static boolean isZero(long[] x) {
        for (long word : x) {
            if (word != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOne(long[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < x.length; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static BigInteger toBigInteger(long[] x) {
        BigInteger value = BigInteger.ZERO;
        for (int i = x.length - 1; i >= 0; i--) {
            value = value.shiftLeft(64).or(new BigInteger(Long.toUnsignedString(x[i])));
        }
        return value;
    }

    // Writes the low words of a non-negative value into z.
    public static void set(BigInteger value, long[] z) {
        for (int i = 0; i < z.length; i++) {
            z[i] = value.shiftRight(64 * i).longValue();
        }
    }
}
