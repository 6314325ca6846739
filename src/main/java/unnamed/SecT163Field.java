package unnamed;

import java.math.BigInteger;

/**
 * Arithmetic in GF(2^163) with the reduction polynomial z^163 + z^7 + z^6 + z^3 + 1, on
 * three-word numbers ({@link Nat163}); polynomials are the bits of the numbers. Outputs may be
 * inputs too.
 */
public class SecT163Field {

    public static final int M = 163;
    public static final BigInteger REDUCTION = BigInteger.ONE.shiftLeft(163)
            .or(BigInteger.valueOf((1 << 7) | (1 << 6) | (1 << 3) | 1));

    public static long[] fromBigInteger(BigInteger x) {
        if (x.signum() < 0 || x.bitLength() > M) {
            throw new IllegalArgumentException();
        }
        long[] z = Nat163.create();
        Nat163.set(x, z);
        return z;
    }

    public static void add(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 3; i++) {
            z[i] = x[i] ^ y[i];
        }
    }

    public static void addOne(long[] x, long[] z) {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
    }

    // Product without carries (polynomial product over GF(2)).
    private static BigInteger clmul(BigInteger x, BigInteger y) {
        BigInteger r = BigInteger.ZERO;
        for (int i = 0; i < y.bitLength(); i++) {
            if (y.testBit(i)) {
                r = r.xor(x.shiftLeft(i));
            }
        }
        return r;
    }

    private static BigInteger mod(BigInteger x) {
        while (x.bitLength() > M) {
            x = x.xor(REDUCTION.shiftLeft(x.bitLength() - 1 - M));
        }
        return x;
    }

    private static BigInteger mulMod(BigInteger x, BigInteger y) {
        return mod(clmul(x, y));
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        Nat163.set(mulMod(Nat163.toBigInteger(x), Nat163.toBigInteger(y)), z);
    }

    // Adds the unreduced product into the six-word zz.
    public static void multiplyAddToExt(long[] x, long[] y, long[] zz) {
        long[] product = Nat163.createExt();
        Nat163.set(clmul(Nat163.toBigInteger(x), Nat163.toBigInteger(y)), product);
        for (int i = 0; i < zz.length; i++) {
            zz[i] ^= product[i];
        }
    }

    public static void squareAddToExt(long[] x, long[] zz) {
        multiplyAddToExt(x, x, zz);
    }

    public static void reduce(long[] xx, long[] z) {
        Nat163.set(mod(Nat163.toBigInteger(xx)), z);
    }

    public static void square(long[] x, long[] z) {
        multiply(x, x, z);
    }

    // Squares n times in a row.
    public static void squareN(long[] x, int n, long[] z) {
        BigInteger r = Nat163.toBigInteger(x);
        for (int i = 0; i < n; i++) {
            r = mulMod(r, r);
        }
        Nat163.set(r, z);
    }

    // x^(2^163 - 2); zero has no inverse.
    public static void invert(long[] x, long[] z) {
        if (Nat163.isZero(x)) {
            throw new IllegalStateException();
        }
        BigInteger base = Nat163.toBigInteger(x);
        BigInteger r = BigInteger.ONE;
        for (int i = 1; i < M; i++) {
            base = mulMod(base, base);
            r = mulMod(r, base);
        }
        Nat163.set(r, z);
    }

    // Every element has one square root: x^(2^162).
    public static void sqrt(long[] x, long[] z) {
        squareN(x, M - 1, z);
    }

    public static int trace(long[] x) {
        BigInteger s = Nat163.toBigInteger(x);
        BigInteger t = s;
        for (int i = 1; i < M; i++) {
            s = mulMod(s, s);
            t = t.xor(s);
        }
        return t.intValue() & 1;
    }

    // Sum of x^(4^i) for i up to 81; for x of trace 0 the result h has h^2 + h = x.
    public static void halfTrace(long[] x, long[] z) {
        BigInteger base = Nat163.toBigInteger(x);
        BigInteger s = base;
        BigInteger h = base;
        for (int i = 2; i < M; i += 2) {
            s = mulMod(s, s);
            s = mulMod(s, s);
            h = h.xor(s);
        }
        Nat163.set(h, z);
    }
}
