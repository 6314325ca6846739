package unnamed;

import java.math.BigInteger;

/**
 * Implementation of an element of the prime field used by the
 * SecP224K1 elliptic curve.
 */
public class SecP224K1FieldElement extends KeySpec.PrimeFieldElement {

    /**
     * The prime modulus for the field.
     */
    public static final BigInteger Q = new BigInteger(1, TextDecoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D"));

    /**
     * Constant multiplied into the first square-root candidate when that candidate does not square back.
     */
    public static final int[] ROOT_Z = {868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644};

    /**
     * The limbs of the field element.
     *
     * <p>This is a 7-element integer array representing the limbs of the field element.</p>
     */
    public int[] limbs;

    /**
     * Default constructor.
     */
    public SecP224K1FieldElement() {
        this.limbs = Nat224.create();
    }

    /**
     * Constructor with a BigInteger value.
     *
     * @param x the value of the field element
     * @throws IllegalArgumentException if x is null, negative or not below the prime modulus
     */
    public SecP224K1FieldElement(BigInteger x) {
        // Only values in the range 0 to Q-1 are accepted, so an element built from a BigInteger
        // always starts as a reduced residue.
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP224K1FieldElement");
        }
        this.limbs = SecP224K1Field.fromBigInteger(x);
    }

    /**
     * Constructor with an integer array of limbs.
     *
     * @param limbs the limbs of the field element
     */
    public SecP224K1FieldElement(int[] limbs) {
        // Keeps the given array itself. Every method in this class passes a freshly created buffer
        // here, so no two elements share limbs.
        this.limbs = limbs;
    }

    /**
     * Gets the size of the field element.
     *
     * @return the size of the field element in bits
     */
    @Override
    public int getFieldSize() {
        // Taken from the modulus, so it follows Q rather than a separate constant.
        return Q.bitLength();
    }

    /**
     * Inverts the field element.
     *
     * @return the inverse of the field element
     */
    @Override
    public KeySpec invert() {
        int[] r = Nat224.create();
        SecP224K1Field.invert(limbs, r);
        return new SecP224K1FieldElement(r);
    }

    /**
     * Checks if the field element is zero.
     *
     * @return true if the field element is zero, false otherwise
     */
    @Override
    public boolean isZero() {
        return Nat224.isZero(limbs);
    }

    /**
     * Checks if the field element is one.
     *
     * @return true if the field element is one, false otherwise
     */
    @Override
    public boolean isOne() {
        return Nat224.isOne(limbs);
    }

    /**
     * Multiplies the field element by another field element.
     *
     * @param r the other field element
     * @return the product of the two field elements
     */
    @Override
    public KeySpec multiply(KeySpec r) {
        int[] rst = Nat224.create();
        // Throws ClassCastException if r is not a SecP224K1FieldElement; add, subtract and divide
        // cast the same way.
        SecP224K1Field.multiply(limbs, ((SecP224K1FieldElement) r).limbs, rst);
        return new SecP224K1FieldElement(rst);
    }

    /**
     * Negates the field element.
     *
     * @return the negated field element
     */
    @Override
    public KeySpec negate() {
        int[] r = Nat224.create();
        SecP224K1Field.negate(limbs, r);
        return new SecP224K1FieldElement(r);
    }

    /**
     * Computes the square root of the field element.
     *
     * @return the square root of the field element, or null if it is not a square
     */
    @Override
    public KeySpec sqrt() {
        int[] a = limbs;
        // Zero and one are their own square roots and skip the exponentiation chain.
        if (Nat224.isOne(a) || Nat224.isZero(a)) {
            return this;
        }
        // A fixed chain of squarings and multiplications that raises a to a power. It never
        // branches on the value, so every input runs the same steps. For example, b ends as a^7
        // (a^2 times a gives a^3, squared gives a^6, times a gives a^7). Then c = b^2 times a =
        // a^15, and d = c^16 times c = a^255.
        int[] b = Nat224.create();
        SecP224K1Field.square(a, b);
        SecP224K1Field.multiply(b, a, b);
        SecP224K1Field.square(b, b);
        SecP224K1Field.multiply(b, a, b);
        int[] c = Nat224.create();
        SecP224K1Field.square(b, c);
        SecP224K1Field.multiply(c, a, c);
        int[] d = Nat224.create();
        SecP224K1Field.squareN(c, 4, d);
        SecP224K1Field.multiply(d, c, d);
        int[] e = Nat224.create();
        SecP224K1Field.squareN(d, 3, e);
        SecP224K1Field.multiply(e, b, e);
        SecP224K1Field.squareN(e, 8, e);
        SecP224K1Field.multiply(e, d, e);
        SecP224K1Field.squareN(e, 4, d);
        SecP224K1Field.multiply(d, c, d);
        SecP224K1Field.squareN(d, 19, c);
        SecP224K1Field.multiply(c, e, c);
        int[] f = Nat224.create();
        SecP224K1Field.squareN(c, 42, f);
        SecP224K1Field.multiply(f, c, f);
        SecP224K1Field.squareN(f, 23, c);
        SecP224K1Field.multiply(c, d, c);
        SecP224K1Field.squareN(c, 84, d);
        SecP224K1Field.multiply(d, f, d);
        SecP224K1Field.squareN(d, 20, d);
        SecP224K1Field.multiply(d, e, d);
        SecP224K1Field.squareN(d, 3, d);
        SecP224K1Field.multiply(d, a, d);
        SecP224K1Field.squareN(d, 2, d);
        SecP224K1Field.multiply(d, a, d);
        SecP224K1Field.squareN(d, 4, d);
        SecP224K1Field.multiply(d, b, d);
        // The last squaring yields the first root candidate in d; f then receives its square for
        // the check.
        SecP224K1Field.square(d, d);
        SecP224K1Field.square(d, f);
        // The candidate is returned only if it squares back to exactly a.
        if (Nat224.equal(a, f)) {
            return new SecP224K1FieldElement(d);
        }
        // Otherwise the candidate is multiplied once by ROOT_Z and checked again.
        SecP224K1Field.multiply(d, ROOT_Z, d);
        SecP224K1Field.square(d, f);
        if (Nat224.equal(a, f)) {
            return new SecP224K1FieldElement(d);
        }
        // Returns null when neither candidate squares to a, so callers must handle a null result.
        return null;
    }

    /**
     * Squares the field element.
     *
     * @return the squared field element
     */
    @Override
    public KeySpec square() {
        int[] r = Nat224.create();
        SecP224K1Field.square(limbs, r);
        return new SecP224K1FieldElement(r);
    }

    /**
     * Adds another field element to this field element.
     *
     * @param r the other field element
     * @return the sum of the two field elements
     */
    @Override
    public KeySpec add(KeySpec r) {
        int[] rst = Nat224.create();
        SecP224K1Field.add(limbs, ((SecP224K1FieldElement) r).limbs, rst);
        return new SecP224K1FieldElement(rst);
    }

    /**
     * Tests whether the lowest bit of the field element is set.
     *
     * @return true if bit zero is set, false otherwise
     */
    @Override
    public boolean testBitZero() {
        // Reads bit 0 of the stored limbs, which is the parity of the value as held.
        return Nat224.getBit(limbs, 0) == 1;
    }

    /**
     * Converts the field element to a BigInteger.
     *
     * @return the field element as a BigInteger
     */
    @Override
    public BigInteger toBigInteger() {
        return Nat224.toBigInteger(limbs);
    }

    /**
     * Checks if the field element is equal to another object.
     *
     * @param o the object to check
     * @return true if the field element is equal to the object, false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SecP224K1FieldElement)) {
            return false;
        }
        SecP224K1FieldElement x = (SecP224K1FieldElement) o;
        return Nat224.equal(limbs, x.limbs);
    }

    /**
     * Computes the hash code of the field element.
     *
     * @return the hash code of the field element
     */
    @Override
    public int hashCode() {
        // Mixes all seven limbs with the hash of Q. Equal limbs give equal hashes, which matches
        // equals.
        return Q.hashCode() ^ ArrayUtil.hashCode(limbs, 0, 7);
    }

    /**
     * Divides the field element by another field element.
     *
     * @param r the other field element
     * @return the quotient of the two field elements
     */
    @Override
    public KeySpec divide(KeySpec r) {
        int[] rst = Nat224.create();
        // r is inverted first into rst, and rst is then both an input and the output of the
        // multiply.
        SecP224K1Field.invert(((SecP224K1FieldElement) r).limbs, rst);
        SecP224K1Field.multiply(rst, limbs, rst);
        return new SecP224K1FieldElement(rst);
    }

    /**
     * Subtracts another field element from this field element.
     *
     * @param r the other field element
     * @return the difference of the two field elements
     */
    @Override
    public KeySpec subtract(KeySpec r) {
        int[] rst = Nat224.create();
        SecP224K1Field.subtract(limbs, ((SecP224K1FieldElement) r).limbs, rst);
        return new SecP224K1FieldElement(rst);
    }

    /**
     * Computes the twice of the field element.
     *
     * @return the twice of the field element
     */
    @Override
    public KeySpec twice() {
        int[] r = Nat224.create();
        SecP224K1Field.twice(limbs, r);
        return new SecP224K1FieldElement(r);
    }
}
