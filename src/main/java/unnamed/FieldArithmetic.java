/*
 * Performs modular addition, doubling, increment, subtraction, multiplication, squaring and
 * inversion on five-word elements, writing each result into a caller-supplied z array. Most
 * operations work at full 160-bit width and then correct once: a carry out, or a top word of all
 * ones together with z ≥ modulus, triggers adding 2^32 + 21389, which wraps modulo 2^160 to the
 * same as subtracting modulus. Products use a ten-word scratch array and are folded back to five
 * words by reduce. A single correction step is enough only when inputs are already below modulus.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Arithmetic modulo the 160-bit value {@code modulus}, with elements held as five 32-bit words,
 * lowest word first. 2^160 - modulus equals 2^32 + 21389, the value used by the reductions.
 */
public class FieldArithmetic {

    public static final int[] modulus = new int[]{
            -21389, -2, -1, -1, -1
    };

    public static final int[] wideModulus = new int[]{
            457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1
    };

    public static final int[] negatedModulus = new int[]{
            -457489321, -42779, -2, -1, -1, 42777, 2
    };

    public static void add(int[] x, int[] y, int[] z) {
        // Because modulus has a top word of -1, any value ≥ modulus has z[4] == -1, so that cheap
        // test screens out most cases before the full comparison.
        if ((Uint160.add(x, y, z) != 0) || ((z[4] == -1) && (Uint160.gte(z, modulus)))) {
            WordArrays.add33To(5, 21389, z);
        }
    }

    public static void addReduced(int[] x, int[] y, int[] z) {
        // Ten-word counterpart of add. When the sum carries or is at least wideModulus, it adds
        // the seven-word negatedModulus and pushes any carry from that into the words from index 7
        // upward.
        if ((Uint160.addExt(x, y, z) != 0) || ((z[9] == -1) && (WordArrays.gte(10, z, wideModulus)))) {
            if (WordArrays.addTo(negatedModulus.length, negatedModulus, z) != 0) {
                WordArrays.incAt(10, z, negatedModulus.length);
            }
        }
    }

    public static void addWithCarry(int[] x, int[] y, int[] z) {
        // Computes x - y modulo modulus: a borrow means the result wrapped to x - y + 2^160, and
        // subtracting 2^32 + 21389 turns that into x - y + modulus.
        if (Uint160.sub(x, y, z) != 0) {
            WordArrays.sub33From(5, 21389, z);
        }
    }

    public static int[] fromBigInteger(BigInteger x) {
        int[] z = Uint160.fromBigInteger(x);
        // One subtraction is enough here only because Uint160 values are below 2^160, so the
        // excess over modulus is always less than modulus.
        if ((z[4] == -1) && (Uint160.gte(z, modulus))) {
            Uint160.subFrom(modulus, z);
        }
        return z;
    }

    public static void invert(int[] x, int[] z) {
        ModMath.invert(modulus, x, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = Uint160.createExt();
        Uint160.mul(x, y, tt);
        reduce(tt, z);
    }

    public static void randomize(SecureRandom random, int[] z) {
        byte[] tempBytes = new byte[20];

        // Rejection sampling: each draw of 20 bytes fills all five words, and draws repeat until
        // the value is below modulus, so no reduction bias is introduced.
        do {
            random.nextBytes(tempBytes);
            Packing.bytesToInts(tempBytes, 0, z, 0, 5);
        } while ((WordArrays.lessThan(5, z, modulus) == 0));
    }

    public static void randomNonZero(SecureRandom random, int[] z) {
        do {
            randomize(random, z);
        } while (zeroMask(z) != 0);
    }

    public static void negate(int[] x, int[] z) {
        // Computes 2x modulo modulus; the bit shifted out of the top word is the carry beyond
        // 2^160.
        if ((WordArrays.shiftUpBit(5, x, 0, z) != 0) || ((z[4] == -1) && (Uint160.gte(z, modulus)))) {
            WordArrays.add33To(5, 21389, z);
        }
    }

    public static void reduce(int[] x, int[] z) {
        // Folds the upper five words of the ten-word x into five words using 2^160 ≡ 2^32 + 21389
        // (mod modulus), then folds the leftover carry and applies the usual one-step correction.
        if ((Uint160.mul33DWordAdd(21389, Uint160.mul33Add(21389, x, 5, x, 0, z, 0), z, 0) != 0) || ((z[4] == -1) && (Uint160.gte(z, modulus)))) {
            WordArrays.add33To(5, 21389, z);
        }
    }

    public static void reduceWithCarry(int carry, int[] z) {
        // A zero carry skips the fold and leaves only the range correction.
        if (((carry != 0) && (Uint160.mul33WordAdd(21389, carry, z, 0) != 0)) || ((z[4] == -1) && (Uint160.gte(z, modulus)))) {
            WordArrays.add33To(5, 21389, z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] tt = Uint160.createExt();
        Uint160.square(x, tt);
        reduce(tt, z);
    }

    public static void squareTimes(int[] x, int count, int[] z) {
        int[] tt = Uint160.createExt();
        Uint160.square(x, tt);
        // With count 3, z ends as x^8, via x^2 and then x^4, each reduced in turn; a count of 0 or
        // less still squares once because the check comes after the first reduce.
        while (true) {
            reduce(tt, z);
            count--;
            if (count <= 0) {
                return;
            }
            Uint160.square(z, tt);
        }
    }

    public static void subtract(int[] x, int[] z) {
        // Adds one to x modulo modulus.
        if ((WordArrays.inc(5, x, z) != 0) || ((z[4] == -1) && (Uint160.gte(z, modulus)))) {
            WordArrays.add33To(5, 21389, z);
        }
    }

    public static void subtractModulus(int[] x, int[] z) {
        // Computes modulus - x, but maps zero to modulus - modulus = 0 so the result stays below
        // modulus.
        if (zeroMask(x) != 0) {
            Uint160.sub(modulus, modulus, z);
        } else {
            Uint160.sub(modulus, x, z);
        }
    }

    /**
     * Returns -1 if all five words of x are zero, otherwise 0.
     */
    public static int zeroMask(int[] x) {
        int x0 = 0;
        for (int i = 0; i < 5; i++) {
            x0 |= x[i];
        }
        // Folding the low bit into x0 >>> 1 keeps any nonzero value nonzero and non-negative, so
        // x0 - 1 is negative only for zero: 0 gives -1 >> 31 = -1, while 0x80000000 becomes
        // 0x40000000 and gives 0.
        x0 = (x0 >>> 1) | (x0 & 1);
        return (x0 - 1) >> (31);
    }
}
