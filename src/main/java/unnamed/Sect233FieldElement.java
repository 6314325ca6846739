package unnamed;

import java.math.BigInteger;

/**
 * An element of GF(2^233) ({@link Sect233Field}): four 64-bit words. Adding and subtracting are
 * the same, and every element is its own negative.
 */
public class Sect233FieldElement extends KeySpec {
    public final long[] x;

    public Sect233FieldElement(BigInteger x) {
        this(Sect233Field.fromBigInteger(x));
    }

    public Sect233FieldElement(long[] x) {
        this.x = x;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat163.toBigInteger(x);
    }

    @Override
    public int getFieldSize() {
        return 233;
    }

    @Override
    public KeySpec add(KeySpec b) {
        long[] z = FieldElementOps.createHalf();
        Sect233Field.add(x, ((Sect233FieldElement) b).x, z);
        return new Sect233FieldElement(z);
    }

    @Override
    public KeySpec subtract(KeySpec b) {
        return add(b);
    }

    @Override
    public KeySpec multiply(KeySpec b) {
        long[] z = FieldElementOps.createHalf();
        Sect233Field.multiplyReduce(x, ((Sect233FieldElement) b).x, z);
        return new Sect233FieldElement(z);
    }

    @Override
    public KeySpec divide(KeySpec b) {
        return multiply(b.invert());
    }

    @Override
    public KeySpec negate() {
        return this;
    }

    @Override
    public KeySpec square() {
        long[] z = FieldElementOps.createHalf();
        Sect233Field.squareReduce(x, z);
        return new Sect233FieldElement(z);
    }

    // Throws IllegalStateException for zero.
    @Override
    public KeySpec invert() {
        long[] z = FieldElementOps.createHalf();
        Sect233Field.invert(x, z);
        return new Sect233FieldElement(z);
    }

    // x^(2^232): squaring 233 times gives x back, so every element has this root.
    @Override
    public KeySpec sqrt() {
        long[] z = FieldElementOps.createHalf();
        Sect233Field.squareRepeated(x, 232, z);
        return new Sect233FieldElement(z);
    }
}
