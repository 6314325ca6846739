package unnamed;

import java.math.BigInteger;

/**
 * Arithmetic modulo the secp256k1 prime on eight-word numbers ({@link FieldElementOps}).
 * Outputs may be inputs too; the temp arrays are not needed. inv is another name for invert.
 */
public class ArithmeticOps {

    public static final BigInteger P = SecP256K1FieldElement.MODULUS;

    private static BigInteger big(int[] x) {
        return Nat224.toBigInteger(x);
    }

    public static int[] fromBigInteger(BigInteger x) {
        return Nat224.fromBigInteger(x.mod(P), 8);
    }

    public static void add(int[] x, int[] y, int[] z) {
        Nat224.set(big(x).add(big(y)).mod(P), z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        Nat224.set(big(x).subtract(big(y)).mod(P), z);
    }

    public static void negate(int[] x, int[] z) {
        Nat224.set(big(x).negate().mod(P), z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        Nat224.set(big(x).multiply(big(y)).mod(P), z);
    }

    public static void multiplyTemp(int[] x, int[] y, int[] z, int[] temp) {
        multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        multiply(x, x, z);
    }

    public static void squareAlt(int[] x, int[] z) {
        square(x, z);
    }

    public static void squareTemp(int[] x, int[] z, int[] temp) {
        square(x, z);
    }

    public static void squareN(int[] x, int n, int[] z, int[] temp) {
        Nat224.set(big(x).modPow(BigInteger.ONE.shiftLeft(n), P), z);
    }

    // Zero has no inverse and gives zero.
    public static void invert(int[] x, int[] z) {
        BigInteger v = big(x).mod(P);
        Nat224.set(v.signum() == 0 ? v : v.modInverse(P), z);
    }

    public static void inv(int[] x, int[] z) {
        invert(x, z);
    }
}
