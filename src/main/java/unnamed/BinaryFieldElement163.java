/*
 * Represents an element of a binary field whose getFieldSize is 163, stored as a long[] of limbs.
 * Every arithmetic step is delegated to SecT163Field, while Nat163 allocates, compares and
 * converts the arrays. Each operation casts the other operand to this same class, works on the raw
 * limb arrays and wraps a newly allocated result, so callers get new objects and the receiver's
 * limbs are not written. Because the field has characteristic 2, subtraction and negation reduce
 * to addition and identity. The fused product methods accumulate into one double-width buffer
 * before a single reduction.
 */
package unnamed;

import java.math.BigInteger;

public class BinaryFieldElement163 extends ECFieldElement.AbstractF2m {
    /**
     * Held by reference: the long[] constructor stores the caller's array as-is, so later writes
     * to that array change this element.
     */
    public long[] limbs;

    public BinaryFieldElement163() {
        limbs = Nat163.create();
    }

    public BinaryFieldElement163(BigInteger x) {
        // Accepts 0 through 2^163 - 1: 2^163 has bitLength 164 and is rejected, as is any negative
        // value.
        if (x == null || x.signum() < 0 || x.bitLength() > 163) {
            throw new IllegalArgumentException("x value invalid for SecT163FieldElement");
        }
        limbs = SecT163Field.fromBigInteger(x);
    }

    public BinaryFieldElement163(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public int getFieldSize() {
        return 163;
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        long[] out = Nat163.create();
        SecT163Field.add(limbs, ((BinaryFieldElement163) other).limbs, out);
        return new BinaryFieldElement163(out);
    }

    @Override
    public ECFieldElement addOne() {
        long[] out = Nat163.create();
        SecT163Field.addOne(limbs, out);
        return new BinaryFieldElement163(out);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        return multiply(other.invert());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof BinaryFieldElement163))
            return false;
        BinaryFieldElement163 bfe = (BinaryFieldElement163) other;
        return Nat163.equal(limbs, bfe.limbs);
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] out = Nat163.create();
        SecT163Field.halfTrace(limbs, out);
        return new BinaryFieldElement163(out);
    }

    @Override
    public int hashCode() {
        return 163763 ^ LongArrays.hashCodeRange(limbs, 0, 3);
    }

    @Override
    public ECFieldElement invert() {
        long[] pre = Nat163.create();
        SecT163Field.invert(limbs, pre);
        return new BinaryFieldElement163(pre);
    }

    @Override
    public boolean isOne() {
        return Nat163.isOne(limbs);
    }

    @Override
    public boolean isZero() {
        return Nat163.isZero(limbs);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        long[] out = Nat163.create();
        SecT163Field.multiply(limbs, ((BinaryFieldElement163) other).limbs, out);
        return new BinaryFieldElement163(out);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        // With characteristic 2, a·b − x·y equals a·b + x·y, so the plus form is reused.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        long[] ax = limbs;
        long[] bx = ((BinaryFieldElement163) b).limbs;
        long[] xx = ((BinaryFieldElement163) x).limbs;
        long[] yx = ((BinaryFieldElement163) y).limbs;
        // Both products are summed unreduced in the extended buffer and reduced once at the end,
        // which gives the same result because reduction is linear over the sum.
        long[] zx = Nat163.createExt();
        SecT163Field.multiplyAddToExt(ax, bx, zx);
        SecT163Field.multiplyAddToExt(xx, yx, zx);
        long[] rx = Nat163.create();
        SecT163Field.reduce(zx, rx);
        return new BinaryFieldElement163(rx);
    }

    @Override
    public ECFieldElement negate() {
        // Every element is its own additive inverse, so the same object is returned.
        return this;
    }

    @Override
    public ECFieldElement sqrt() {
        long[] pre = Nat163.create();
        SecT163Field.sqrt(limbs, pre);
        return new BinaryFieldElement163(pre);
    }

    @Override
    public ECFieldElement square() {
        long[] out = Nat163.create();
        SecT163Field.square(limbs, out);
        return new BinaryFieldElement163(out);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement a, ECFieldElement b) {
        long[] ax = limbs;
        long[] bx = ((BinaryFieldElement163) a).limbs;
        long[] bx2 = ((BinaryFieldElement163) b).limbs;

        long[] zx = Nat163.createExt();
        SecT163Field.squareAddToExt(ax, zx);
        SecT163Field.multiplyAddToExt(bx, bx2, zx);

        long[] out = Nat163.create();
        SecT163Field.reduce(zx, out);
        return new BinaryFieldElement163(out);
    }

    @Override
    public ECFieldElement squarePow(int pow) {
        // Zero or negative counts return this; otherwise the element is squared pow times, e.g.
        // pow 3 gives x^8.
        if (pow < 1) {
            return this;
        }
        long[] out = Nat163.create();
        SecT163Field.squareN(limbs, pow, out);
        return new BinaryFieldElement163(out);
    }

    // subtraction equals addition in a binary field
    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        return add(other);
    }

    @Override
    public boolean testBitZero() {
        return (limbs[0] & 1) != 0;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat163.toBigInteger(limbs);
    }

    @Override
    public int trace() {
        return SecT163Field.trace(limbs);
    }

    @Override
    public boolean hasFastTrace() {
        // The trace is computed directly by SecT163Field.trace, so fast trace is reported as
        // available.
        return true;
    }
}
