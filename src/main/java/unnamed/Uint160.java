package unnamed;

import java.math.BigInteger;

/**
 * Another name for {@link WordArrays}, for five-word (160-bit) numbers and their ten-word
 * products. The mul33 forms multiply by 2^32 + w.
 */
public class Uint160 extends WordArrays {

    public static int[] create() {
        return new int[5];
    }

    public static int[] createExt() {
        return new int[10];
    }

    public static int[] fromBigInteger(BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > 160) {
            throw new IllegalArgumentException();
        }
        int[] z = create();
        put(x, z, 0, 5);
        return z;
    }

    public static int add(int[] x, int[] y, int[] z) {
        return put(big(x, 0, 5).add(big(y, 0, 5)), z, 0, 5).intValue();
    }

    public static int addExt(int[] xx, int[] yy, int[] zz) {
        return put(big(xx, 0, 10).add(big(yy, 0, 10)), zz, 0, 10).intValue();
    }

    // z = x - y; returns the borrow.
    public static int sub(int[] x, int[] y, int[] z) {
        BigInteger d = big(x, 0, 5).subtract(big(y, 0, 5));
        put(d.mod(BigInteger.ONE.shiftLeft(160)), z, 0, 5);
        return d.signum() < 0 ? -1 : 0;
    }

    // z = z - x; returns the borrow.
    public static int subFrom(int[] x, int[] z) {
        return sub(z, x, z);
    }

    public static boolean gte(int[] x, int[] y) {
        return gte(5, x, y);
    }

    public static void mul(int[] x, int[] y, int[] zz) {
        put(big(x, 0, 5).multiply(big(y, 0, 5)), zz, 0, 10);
    }

    public static void square(int[] x, int[] zz) {
        mul(x, x, zz);
    }

    // z = y + (2^32 + w) * x over five words; returns the high part.
    public static long mul33Add(int w, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        BigInteger r = big(y, yOff, 5).add(big(x, xOff, 5).multiply(BigInteger.valueOf((w & M) + (1L << 32))));
        return put(r, z, zOff, 5).longValue();
    }

    // z += (2^32 + x) * y over five words; returns the carry out.
    public static int mul33DWordAdd(int x, long y, int[] z, int zOff) {
        BigInteger yy = new BigInteger(Long.toUnsignedString(y));
        BigInteger r = big(z, zOff, 5).add(yy.multiply(BigInteger.valueOf((x & M) + (1L << 32))));
        return put(r, z, zOff, 5).intValue();
    }

    // z += (2^32 + x) * y over five words; returns the carry out.
    public static int mul33WordAdd(int x, int y, int[] z, int zOff) {
        BigInteger r = big(z, zOff, 5).add(BigInteger.valueOf(y & M).multiply(BigInteger.valueOf((x & M) + (1L << 32))));
        return put(r, z, zOff, 5).intValue();
    }
}
