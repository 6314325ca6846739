package unnamed;

import java.math.BigInteger;

/**
 * Another name for {@link Nat163}, for polynomials over GF(2) held as 64-bit words.
 */
public class BinaryPolyUtils extends Nat163 {

    // The words of a polynomial of degree below bits; a value with more bits or below zero throws.
    public static long[] fromBigInteger(int bits, BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > bits) {
            throw new IllegalArgumentException();
        }
        long[] z = new long[(bits + 63) >>> 6];
        set(x, z);
        return z;
    }
}
