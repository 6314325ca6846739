package unnamed;

import java.math.BigInteger;

/**
 * An element of a finite field, for elliptic curve arithmetic.
 */
public abstract class ECFieldElement {

    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract ECFieldElement add(ECFieldElement b);

    public abstract ECFieldElement addOne();

    public abstract ECFieldElement subtract(ECFieldElement b);

    public abstract ECFieldElement multiply(ECFieldElement b);

    public abstract ECFieldElement divide(ECFieldElement b);

    public abstract ECFieldElement negate();

    public abstract ECFieldElement square();

    public abstract ECFieldElement invert();

    public abstract ECFieldElement sqrt();

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    public boolean isOne() {
        return toBigInteger().equals(BigInteger.ONE);
    }

    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }

    // this * b - x * y
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        return multiply(b).subtract(x.multiply(y));
    }

    // this * b + x * y
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        return multiply(b).add(x.multiply(y));
    }

    // this^2 + x * y
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y) {
        return square().add(x.multiply(y));
    }

    // Squares pow times in a row.
    public ECFieldElement squarePow(int pow) {
        ECFieldElement r = this;
        for (int i = 0; i < pow; i++) {
            r = r.square();
        }
        return r;
    }

    @Override
    public String toString() {
        return toBigInteger().toString(16);
    }

    /**
     * An element of a binary field GF(2^m), with its trace and half-trace.
     */
    public abstract static class AbstractF2m extends ECFieldElement {

        // Sum of the 2^i-th powers for i below m: 0 or 1.
        public int trace() {
            int m = getFieldSize();
            ECFieldElement x = this;
            ECFieldElement tr = x;
            for (int i = 1; i < m; i++) {
                x = x.square();
                tr = tr.add(x);
            }
            if (tr.isZero()) {
                return 0;
            }
            if (tr.isOne()) {
                return 1;
            }
            throw new IllegalStateException("Internal error in trace calculation");
        }

        // Sum of the 4^i-th powers for i up to (m - 1) / 2; m must be odd.
        public ECFieldElement halfTrace() {
            int m = getFieldSize();
            if ((m & 1) == 0) {
                throw new IllegalStateException("Half-trace only defined for odd m");
            }
            ECFieldElement ht = this;
            for (int i = 2; i < m; i += 2) {
                ht = ht.squarePow(2).add(this);
            }
            return ht;
        }

        public boolean hasFastTrace() {
            return false;
        }
    }
}
