package unnamed;

import java.math.BigInteger;

/**
 * Unsigned numbers held as 32-bit words, least significant first: seven words for 224 bits.
 * The helpers work on any length; FieldElementOps hands its eight-word numbers to them.
 */
public class Nat224 {

    public static int[] create() {
        return new int[7];
    }

    public static boolean isZero(int[] x) {
        for (int word : x) {
            if (word != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOne(int[] x) {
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

    public static boolean equal(int[] x, int[] y) {
        return java.util.Arrays.equals(x, y);
    }

    public static int getBit(int[] x, int bit) {
        int w = bit >>> 5;
        return w < x.length ? (x[w] >>> (bit & 31)) & 1 : 0;
    }

    public static void copy(int[] x, int[] z) {
        System.arraycopy(x, 0, z, 0, x.length);
    }

    public static BigInteger toBigInteger(int[] x) {
        byte[] bytes = new byte[x.length * 4];
        for (int i = 0; i < x.length; i++) {
            ByteArrays.writeBigEndianInt(x[i], bytes, (x.length - 1 - i) * 4);
        }
        return new BigInteger(1, bytes);
    }

    // Writes the low words of a non-negative value into z.
    public static void set(BigInteger value, int[] z) {
        for (int i = 0; i < z.length; i++) {
            z[i] = value.shiftRight(32 * i).intValue();
        }
    }

    public static int[] fromBigInteger(BigInteger value, int words) {
        if (value.signum() < 0 || value.bitLength() > words * 32) {
            throw new IllegalArgumentException();
        }
        int[] z = new int[words];
        set(value, z);
        return z;
    }
}
