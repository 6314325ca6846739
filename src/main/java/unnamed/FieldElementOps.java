package unnamed;

import java.math.BigInteger;

/**
 * Numbers of eight words, least significant first: 32-bit words (256 bits, the helpers of
 * {@link Nat224}) or 64-bit words (the double-length products of four-word binary field elements).
 * create gives an array of the word type the caller assigns it to.
 */
public class FieldElementOps {

    // Eight words of the caller's type: int[] or long[] (wordType stays empty).
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> T create(T... wordType) {
        return (T) (wordType.getClass().getComponentType() == long[].class ? new long[8] : new int[8]);
    }

    // Four 64-bit words: one binary field element.
    public static long[] createHalf() {
        return new long[4];
    }

    // Room for a double-length product.
    public static int[] createTemp() {
        return new int[16];
    }

    public static boolean isZero(int[] x) {
        return Nat224.isZero(x);
    }

    public static boolean isZero(long[] x) {
        return Nat163.isZero(x);
    }

    public static boolean isOne(int[] x) {
        return Nat224.isOne(x);
    }

    public static int getBit(int[] x, int bit) {
        return Nat224.getBit(x, bit);
    }

    public static BigInteger toBigInteger(int[] x) {
        return Nat224.toBigInteger(x);
    }

    public static boolean areEqual(int[] x, int[] y) {
        return Nat224.equal(x, y);
    }

    public static void copy(long[] x, long[] z) {
        System.arraycopy(x, 0, z, 0, x.length);
    }
}
