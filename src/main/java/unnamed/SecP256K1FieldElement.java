/*
 * Represents an element of the prime field given by MODULUS as an int array of limbs. Each
 * arithmetic method creates a fresh result array with FieldElementOps.create, fills it through an
 * ArithmeticOps routine and wraps it in a new instance. Methods that take another KeySpec cast it
 * to SecP256K1FieldElement, so any other KeySpec type throws ClassCastException. sqrt raises the
 * element to a fixed power through a chain of squarings and multiplications, then squares the
 * candidate to confirm it.
 */
package unnamed;

import java.math.BigInteger;

public class SecP256K1FieldElement extends KeySpec.Base {
	/**
	 * The signum argument 1 makes the decoded bytes read as a non-negative number even when the
	 * top bit is set.
	 */
	public static final BigInteger MODULUS = new BigInteger(1, TextDecoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F"));

	/**
	 * The int[] constructor stores the array it is given without copying it, and the field is
	 * public, so changes to that array show up in the element.
	 */
	public int[] limbs;

	public SecP256K1FieldElement() {
		this.limbs  = FieldElementOps.create();
	}

	public SecP256K1FieldElement(BigInteger x) {
		// Only 0 <= x < MODULUS is accepted; null, a negative value or MODULUS itself throws
		// IllegalArgumentException.
		if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0) {
			throw new IllegalArgumentException("x value invalid for SecP256K1FieldElement");
		}

		this.limbs  = ArithmeticOps.fromBigInteger(x);
	}

	public SecP256K1FieldElement(int[] limbs) {
		this.limbs  = limbs;
	}

	@Override
	public int getFieldSize() {
		return MODULUS.bitLength();
	}

	@Override
	public KeySpec negate() {
		int[] r = FieldElementOps.create();
		ArithmeticOps.negate(limbs, r);
		return new SecP256K1FieldElement(r);
	}

	@Override
	public boolean isZero() {
		return FieldElementOps.isZero(limbs);
	}

	@Override
	public boolean isOne() {
		return FieldElementOps.isOne(limbs);
	}

	@Override
	public KeySpec multiply(KeySpec spec) {
		int[] r = FieldElementOps.create();
		ArithmeticOps.multiply(limbs, ((SecP256K1FieldElement)spec).limbs, r);
		return new SecP256K1FieldElement(r);
	}

	@Override
	public KeySpec square() {
		int[] r = FieldElementOps.create();
		ArithmeticOps.square(limbs, r);
		return new SecP256K1FieldElement(r);
	}

	@Override
	public KeySpec sqrt() {
		/*
		 * Raise this element to the exponent 2^254 - 2^30 - 2^7 - 2^6 - 2^5 - 2^4 - 2^2
		 *
		 * Breaking up the exponent's binary representation into "repunits", we get:
		 * { 223 1s } { 1 0s } { 22 1s } { 4 0s } { 2 1s } { 2 0s }
		 *
		 * Therefore we need an addition chain containing 2, 22, and 223 (the lengths of the
		 * repunits). We use: 1, [2], 3, 6, 9, 11, [22], 44, 88, 176, 220, [223]
		 */

		int[] x = this.limbs;
		// Zero and one are their own square roots, so the chain is skipped and this instance is
		// returned.
		if (FieldElementOps.isOne(x) || FieldElementOps.isZero(x)) {
			return this;
		}

		int[] tt1 = FieldElementOps.createTemp();

		// Each xN holds x raised to 2^N - 1, a run of N one-bits. For example, x2 = x^2 * x = x^3,
		// and x3 = (x^3)^2 * x = x^7.
		int[] x2 = FieldElementOps.create();
		ArithmeticOps.squareTemp(x, x2, tt1);
		ArithmeticOps.multiplyTemp(x2, x, x2, tt1);

		int[] x3 = FieldElementOps.create();
		ArithmeticOps.squareTemp(x2, x3, tt1);
		ArithmeticOps.multiplyTemp(x3, x, x3, tt1);

		int[] x6 = FieldElementOps.create();
		ArithmeticOps.squareN(x3, 3, x6, tt1);
		ArithmeticOps.multiplyTemp(x6, x3, x6, tt1);

		// Names assigned an earlier array reuse storage whose old value is not read again. For
		// example, x44 takes x11's array only after x22 has been built from x11, and x223 later
		// takes x44's array after x220 has used x44.
		int[] x9 = x6;
		ArithmeticOps.squareN(x6, 3, x9, tt1);
		ArithmeticOps.multiplyTemp(x9, x3, x9, tt1);

		int[] x11 = x9;
		ArithmeticOps.squareN(x9, 2, x11, tt1);
		ArithmeticOps.multiplyTemp(x11, x2, x11, tt1);

		int[] x22 = FieldElementOps.create();
		ArithmeticOps.squareN(x11, 11, x22, tt1);
		ArithmeticOps.multiplyTemp(x22, x11, x22, tt1);

		int[] x44 = x11;
		ArithmeticOps.squareN(x22, 22, x44, tt1);
		ArithmeticOps.multiplyTemp(x44, x22, x44, tt1);

		int[] x88 = FieldElementOps.create();
		ArithmeticOps.squareN(x44, 44, x88, tt1);
		ArithmeticOps.multiplyTemp(x88, x44, x88, tt1);

		int[] x176 = FieldElementOps.create();
		ArithmeticOps.squareN(x88, 88, x176, tt1);
		ArithmeticOps.multiplyTemp(x176, x88, x176, tt1);

		int[] x220 = x88;
		ArithmeticOps.squareN(x176, 44, x220, tt1);
		ArithmeticOps.multiplyTemp(x220, x44, x220, tt1);

		int[] x223 = x44;
		ArithmeticOps.squareN(x220, 3, x223, tt1);
		ArithmeticOps.multiplyTemp(x223, x3, x223, tt1);

		int[] t = x223;
		// Twenty-three squarings shift in the one zero bit and room for 22 bits; multiplying by
		// x22 fills those with ones.
		ArithmeticOps.squareN(t, 23, t, tt1);
		ArithmeticOps.multiplyTemp(t, x22, t, tt1);

		// Six squarings cover the four zero bits and two more places, which multiplying by x2 sets
		// to ones.
		ArithmeticOps.squareN(t, 6, t, tt1);
		ArithmeticOps.multiplyTemp(t, x2, t, tt1);

		// The last two squarings add the two trailing zero bits of the exponent.
		ArithmeticOps.squareN(t, 2, t, tt1);

		// x2 is reused to hold t squared. If that differs from x, then x has no square root and
		// null is returned.
		ArithmeticOps.squareTemp(t, x2, tt1);

		return FieldElementOps.areEqual(x, x2) ? new SecP256K1FieldElement(t) : null;
	}

	@Override
	public KeySpec squareAgain() {
		int[] r = FieldElementOps.create();
		ArithmeticOps.squareAlt(limbs, r);
		return new SecP256K1FieldElement(r);
	}

	@Override
	public KeySpec add(KeySpec spec) {
		int[] r = FieldElementOps.create();
		ArithmeticOps.add(limbs, ((SecP256K1FieldElement)spec).limbs, r);
		return new SecP256K1FieldElement(r);
	}
	
	
	@Override
	public boolean testBitZero() {
		// This reads bit 0 of the limb array, the parity of the stored value.
		return FieldElementOps.getBit(limbs, 0) == 1;
	}

	@Override
	public BigInteger toBigInteger() {
		return FieldElementOps.toBigInteger(limbs);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}

		if (!(other instanceof SecP256K1FieldElement)) {
			return false;
		}

		SecP256K1FieldElement o = (SecP256K1FieldElement)other;
		return FieldElementOps.areEqual(limbs, o.limbs);
	}

	@Override
	public int hashCode() {
		// Elements with equal limbs give equal hashes, which matches equals; the MODULUS hash is
		// mixed in as a constant.
		return MODULUS.hashCode() ^ IntArrays.hash(limbs, 0, 8);
	}

	@Override
	public KeySpec divide(KeySpec spec) {
		int[] r = FieldElementOps.create();
		// Division inverts the divisor into r and then multiplies r by this element, with r as
		// both input and output of the multiply.
		ArithmeticOps.inv(((SecP256K1FieldElement)spec).limbs, r);
		ArithmeticOps.multiply(r, limbs, r);
		return new SecP256K1FieldElement(r);
	}

	@Override
	public KeySpec subtract(KeySpec spec) {
		int[] r = FieldElementOps.create();
		ArithmeticOps.subtract(limbs, ((SecP256K1FieldElement)spec).limbs, r);
		return new SecP256K1FieldElement(r);
	}

	@Override
	public KeySpec invert() {
		int[] r = FieldElementOps.create();
		ArithmeticOps.invert(limbs, r);
		return new SecP256K1FieldElement(r);
	}

}
