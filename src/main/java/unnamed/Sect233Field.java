/*
 * Elements take four words holding 233 bits and are reduced with x^233 = x^74 + 1, as the shifts
 * in reduce show. multiply builds an unreduced eight-word product by a two-level Karatsuba split
 * into 59-bit limbs, and square builds one by spreading bits. reduce folds either product back to
 * four words. The paired helpers run these steps on their own scratch arrays, and invert and
 * invertLoop are chains of them.
 */
package unnamed;

import java.math.BigInteger;

// Arithmetic in GF(2^233) on little-endian arrays of 64-bit words.
public class Sect233Field
{
    /**
     * M41 keeps the part of the top word inside 233 bits (192 + 41), and M59 keeps one
     * multiplication limb.
     */
    static final long M41 = 0x000001FFFFFFFFFFL;
    static final long M59 = 0x07FFFFFFFFFFFFFFL;

    public static long[] fromBigInteger(BigInteger x)
    {
        return BinaryPolyUtils.fromBigInteger(233, x);
    }

    /**
     * Computes z = x + x^4 + x^16 + ... + x^(4^116). z starts as x, and each of the 116 passes (i
     * = 1, 3, ..., 231) squares twice with reduction and then adds x. z must not be the same array
     * as x, since x is re-read on every pass.
     */
    public static void invertLoop(long[] x, long[] z)
    {
        long[] y = FieldElementOps.create();
        FieldElementOps.copy(x, z);
        for (int i = 1; i < 233; i += 2)
        {
            square(z, y);
            reduce(y, z);
            square(z, y);
            reduce(y, z);
            addInto(x, z);
        }
    }

    /**
     * Repacks the eight 59-bit limbs left by multiply into 64-bit words in place; limb i starts at
     * bit 59·i, e.g. limb 2 at bit 118, which is word 1 shifted left by 54.
     */
    public static void shiftWords(long[] z)
    {
        long z0 = z[0], z1 = z[1], z2 = z[2], z3 = z[3], z4 = z[4], z5 = z[5], z6 = z[6], z7 = z[7];

        z[0] = z0 ^ (z1 << 59);
        z[1] = (z1 >>> 5) ^ (z2 << 54);
        z[2] = (z2 >>> 10) ^ (z3 << 49);
        z[3] = (z3 >>> 15) ^ (z4 << 44);
        z[4] = (z4 >>> 20) ^ (z5 << 39);
        z[5] = (z5 >>> 25) ^ (z6 << 34);
        z[6] = (z6 >>> 30) ^ (z7 << 29);
        z[7] = z7 >>> 35;
    }

    /**
     * Splits an element into 59-bit limbs: bits 0–58, 59–117, 118–176 and 177 up. The last limb is
     * unmasked, but for a reduced input (x[3] under 2^41) it holds at most 56 bits.
     */
    public static void copyMasked(long[] x, long[] z)
    {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];
        z[0] = x0 & M59;
        z[1] = ((x0 >>> 59) ^ (x1 << 5)) & M59;
        z[2] = ((x1 >>> 54) ^ (x2 << 10)) & M59;
        z[3] = (x2 >>> 49) ^ (x3 << 15);
    }

    /**
     * zz receives the product by XOR, so it must start at zero and hold eight words. Nine limb
     * products replace the sixteen of schoolbook multiplication: four single-limb products, two
     * pair-sum products, and three for the upper Karatsuba level.
     */
    public static void multiply(long[] x, long[] y, long[] zz)
    {
        long[] a = new long[4];
        long[] b = new long[4];
        copyMasked(x, a);
        copyMasked(y, b);

        long[] u = new long[8];
        multiplyWord(u, a[0], b[0], zz, 0);
        multiplyWord(u, a[1], b[1], zz, 1);
        multiplyWord(u, a[2], b[2], zz, 2);
        multiplyWord(u, a[3], b[3], zz, 3);

        for (int i = 5; i > 0; --i)
        {
            zz[i] ^= zz[i - 1];
        }
        multiplyWord(u, a[0] ^ a[1], b[0] ^ b[1], zz, 1);
        multiplyWord(u, a[2] ^ a[3], b[2] ^ b[3], zz, 3);

        for (int i = 7; i > 1; --i)
        {
            zz[i] ^= zz[i - 2];
        }
        long c0 = a[0] ^ a[2], c1 = a[1] ^ a[3];
        long d0 = b[0] ^ b[2], d1 = b[1] ^ b[3];
        multiplyWord(u, c0 ^ c1, d0 ^ d1, zz, 3);

        long[] zs = new long[3];
        multiplyWord(u, c0, d0, zs, 0);
        multiplyWord(u, c1, d1, zs, 1);

        long z0 = zs[0], z1 = zs[1], z2 = zs[2];
        zz[2] ^= z0;
        zz[3] ^= z0 ^ z1;
        zz[4] ^= z1 ^ z2;
        zz[5] ^= z2;

        shiftWords(zz);
    }

    /**
     * Carry-less product of x and y, both under 2^59, XORed into z[zOff] and z[zOff+1] as 59-bit
     * limbs. t[1..7] hold y times the 3-bit polynomials 1..7, and t[0] must be zero. x is read six
     * bits per step, first bits 0–5 and then k = 54, 48, ..., 6, which covers 60 bits.
     */
    public static void multiplyWord(long[] t, long x, long y, long[] z, int zOff)
    {
        t[1] = y;
        t[2] = t[1] << 1;
        t[3] = t[2] ^ y;
        t[4] = t[2] << 1;
        t[5] = t[4] ^ y;
        t[6] = t[3] << 1;
        t[7] = t[6] ^ y;

        int index = (int)x;
        long u = t[index & 7];
        long z0 = (t[(index >>> 3) & 7] << 3) ^ u;
        long z1 = 0L;

        int k = 54;
        do
        {
            index = (int)(x >>> k);
            u = t[index & 7] ^ (t[(index >>> 3) & 7] << 3);
            z0 ^= (u << k);
            // Java keeps only the low six bits of a shift count, so >>> -k is >>> (64 - k) and
            // recovers the bits that << k pushed out.
            z1 ^= (u >>> -k);
        }
        while ((k -= 6) > 0);

        z[zOff+0] ^= (z0 & M59);
        z[zOff+1] ^= (z0 >>> 59) ^ (z1 << 5);
    }

    // Produces the unreduced square by spreading the bits of each word.
    public static void square(long[] x, long[] zz)
    {
        BitOps.spreadWords(x, 0, 4, zz, 0);
    }

    /**
     * Raises x to 2^233 - 2, which is x^-1, by an addition chain on exponents 2^n - 1 with n = 2,
     * 3, 6, 7, 14, 28, 29, 58, 116, 232; the final square doubles 2^232 - 1.
     */
    public static void invert(long[] x, long[] z)
    {
        if (FieldElementOps.isZero(x))
        {
            throw new IllegalStateException();
        }

        long[] t0 = FieldElementOps.createHalf();
        long[] t1 = FieldElementOps.createHalf();

        squareReduce(x, t0);
        multiplyReduce(t0, x, t0);
        squareReduce(t0, t0);
        multiplyReduce(t0, x, t0);
        squareRepeated(t0, 3, t1);
        multiplyReduce(t1, t0, t1);
        squareReduce(t1, t1);
        multiplyReduce(t1, x, t1);
        squareRepeated(t1, 7, t0);
        multiplyReduce(t0, t1, t0);
        squareRepeated(t0, 14, t1);
        multiplyReduce(t1, t0, t1);
        squareReduce(t1, t1);
        multiplyReduce(t1, x, t1);
        squareRepeated(t1, 29, t0);
        multiplyReduce(t0, t1, t0);
        squareRepeated(t0, 58, t1);
        multiplyReduce(t1, t0, t1);
        squareRepeated(t1, 116, t0);
        multiplyReduce(t0, t1, t0);
        squareReduce(t0, z);
    }

    public static void multiplyReduce(long[] x, long[] y, long[] z)
    {
        long[] tt = FieldElementOps.create();
        multiply(x, y, tt);
        reduce(tt, z);
    }

    public static void multiplyAccumulate(long[] x, long[] y, long[] zz)
    {
        long[] tt = FieldElementOps.create();
        multiply(x, y, tt);
        addWide(zz, tt, zz);
    }

    /**
     * The low halves of spreadBits(x[0]) and spreadBits(x[1]) form z0 and the high halves form z1,
     * and x[2], x[3] form z2, z3 the same way. z1, z3 and w are XORed into tt at bit offsets 32,
     * 117 and 191, then tt is reduced and z0, z2 are added into the low words.
     */
    public static void expandSquare(long[] x, long[] zz)
    {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];

        long x0lo = BitOps.spreadBits(x0), x0hi = BitOps.spreadBits(x1);
        long z0 = x0lo & 0x00000000FFFFFFFFL | (x0hi << 32);
        long z1 = (x0lo >>> 32) | (x0hi & 0xFFFFFFFF00000000L);

        long x1lo = BitOps.spreadBits(x2), x1hi = BitOps.spreadBits(x3);
        long z2 = x1lo & 0x00000000FFFFFFFFL | (x1hi << 32);
        long z3 = (x1lo >>> 32) | (x1hi & 0xFFFFFFFF00000000L);

        long w = z3 >>> 27;
        z3 ^= (z1 >>> 27) | (z3 << 37);
        z1 ^= (z1 << 37);

        long[] tt = FieldElementOps.create();
        // No offset may be a multiple of 64, because >>> -0 does not clear a value. For example,
        // 117 gives word 1 and shift 53.
        int[] pow = { 32, 117, 191 };
        for (int i = 0; i < 3; ++i)
        {
            int oldWord = pow[i] >>> 6;
            int oldShift = pow[i] & 63;
            tt[oldWord    ] ^= z1 << oldShift;
            tt[oldWord + 1] ^= (z3 << oldShift) | (z1 >>> -oldShift);
            tt[oldWord + 2] ^= (w << oldShift) | (z3 >>> -oldShift);
            tt[oldWord + 3] ^= w >>> -oldShift;
        }
        reduce(tt, zz);

        zz[0] ^= z0;
        zz[1] ^= z2;
    }

    public static void squareAdd(long[] x, long[] zz)
    {
        long[] tt = FieldElementOps.create();
        square(x, tt);
        addWide(zz, tt, zz);
    }

    public static void squareReduce(long[] x, long[] z)
    {
        long[] tt = FieldElementOps.create();
        square(x, tt);
        reduce(tt, z);
    }

    /**
     * Squares count times with a reduction after each, e.g. count 3 gives x^8. A count of zero or
     * less still squares once.
     */
    public static void squareRepeated(long[] x, int count, long[] z)
    {
        long[] tt = FieldElementOps.create();
        square(x, tt);
        for (;;)
        {
            reduce(tt, z);
            if (--count <= 0)
            {
                return;
            }
            square(z, tt);
        }
    }

    /**
     * A bit at position p of 233 or more moves to p - 233 and p - 159. For example, bit 448 of
     * word 7 lands at bit 215 (word 3 shifted 23) and bit 289 (word 4 shifted 33).
     */
    public static void reduce(long[] zz, long[] z)
    {
        long z0 = zz[0], z1 = zz[1], z2 = zz[2], z3 = zz[3];
        long z4 = zz[4], z5 = zz[5], z6 = zz[6], z7 = zz[7];

        // Fold the upper words down into the lower four
        z5 ^= (z7 >>> 31);
        z4 ^= (z7 << 33) ^ (z7 >>> 41);
        z3 ^= (z7 << 23);

        z4 ^= (z6 >>> 31);
        z3 ^= (z6 << 33) ^ (z6 >>> 41);
        z2 ^= (z6 << 23);

        z3 ^= (z5 >>> 31);
        z2 ^= (z5 << 33) ^ (z5 >>> 41);
        z1 ^= (z5 << 23);

        z2 ^= (z4 >>> 31);
        z1 ^= (z4 << 33) ^ (z4 >>> 41);
        z0 ^= (z4 << 23);

        // Bits 233–255 can remain in word 3; they fold to bit 0 and bit 74 (word 1 shifted 10),
        // and word 3 is then masked to 41 bits.
        long t = z3 >>> 41;

        z[0] = z0 ^ t;
        z[1] = z1 ^ (t << 10);
        z[2] = z2;
        z[3] = z3 & M41;
    }

    public static int trace(long[] x)
    {
        // XOR of bits 0 and 159 (word 2 shifted 31), giving 0 or 1.
        return (int)(x[0] ^ (x[2] >>> 31)) & 1;
    }

    public static void addInto(long[] x, long[] z)
    {
        z[0] ^= x[0];
        z[1] ^= x[1];
        z[2] ^= x[2];
        z[3] ^= x[3];
    }

    public static void addOne(long[] x, long[] z)
    {
        // Adding 1 flips bit 0 alone.
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    public static void add(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static void addWide(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }
}
