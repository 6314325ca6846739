package unnamed;

import java.math.BigInteger;

/**
 * Modular inverse of word-array numbers ({@link WordArrays}).
 */
public class ModMath {

    // z = x^-1 mod p; zero has no inverse.
    public static void invert(int[] p, int[] x, int[] z) {
        int len = p.length;
        BigInteger modulus = WordArrays.big(p, 0, len);
        BigInteger value = WordArrays.big(x, 0, len).mod(modulus);
        if (value.signum() == 0) {
            throw new IllegalArgumentException("'x' cannot be 0");
        }
        WordArrays.put(value.modInverse(modulus), z, 0, len);
    }
}
