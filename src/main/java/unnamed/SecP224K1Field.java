package unnamed;

import java.math.BigInteger;

/**
 * Arithmetic modulo the secp224k1 prime on seven-word numbers ({@link Nat224}). Outputs may be
 * inputs too.
 */
public class SecP224K1Field {

    public static final BigInteger P = SecP224K1FieldElement.Q;

    public static int[] fromBigInteger(BigInteger x) {
        return Nat224.fromBigInteger(x.mod(P), 7);
    }

    public static void add(int[] x, int[] y, int[] z) {
        Nat224.set(Nat224.toBigInteger(x).add(Nat224.toBigInteger(y)).mod(P), z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        Nat224.set(Nat224.toBigInteger(x).subtract(Nat224.toBigInteger(y)).mod(P), z);
    }

    public static void twice(int[] x, int[] z) {
        add(x, x, z);
    }

    public static void negate(int[] x, int[] z) {
        Nat224.set(Nat224.toBigInteger(x).negate().mod(P), z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        Nat224.set(Nat224.toBigInteger(x).multiply(Nat224.toBigInteger(y)).mod(P), z);
    }

    public static void square(int[] x, int[] z) {
        multiply(x, x, z);
    }

    // Squares n times in a row.
    public static void squareN(int[] x, int n, int[] z) {
        Nat224.set(Nat224.toBigInteger(x).modPow(BigInteger.ONE.shiftLeft(n), P), z);
    }

    // Zero has no inverse and gives zero.
    public static void invert(int[] x, int[] z) {
        BigInteger v = Nat224.toBigInteger(x).mod(P);
        Nat224.set(v.signum() == 0 ? v : v.modInverse(P), z);
    }
}
