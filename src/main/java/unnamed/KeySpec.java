package unnamed;

import java.math.BigInteger;

/**
 * An element of a finite field. getKeySize is another name for getFieldSize, squareAgain for
 * square.
 */
public abstract class KeySpec {

    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public int getKeySize() {
        return getFieldSize();
    }

    public abstract KeySpec add(KeySpec b);

    public abstract KeySpec subtract(KeySpec b);

    public abstract KeySpec multiply(KeySpec b);

    public abstract KeySpec divide(KeySpec b);

    public abstract KeySpec negate();

    public abstract KeySpec square();

    public abstract KeySpec invert();

    // Null when the element has no square root.
    public abstract KeySpec sqrt();

    public KeySpec twice() {
        return add(this);
    }

    public KeySpec squareAgain() {
        return square();
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    public boolean isOne() {
        return toBigInteger().equals(BigInteger.ONE);
    }

    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }

    @Override
    public String toString() {
        return toBigInteger().toString(16);
    }

    // A key-wrap spec stands under this name too (CipherKeyWrapper): its scheme's identifier, whose
    // parameters name the cipher, its wrapping algorithm and its parameters. A field element has none.
    public AlgorithmIdentifier2 algorithmOid;
    public AlgorithmIdentifier2 algorithm;
    public EncodedKeyParameters parameters;

    public AlgorithmIdentifier2 getAlgorithmOid() {
        return algorithmOid;
    }

    public AlgorithmIdentifier2 getAlgorithm() {
        return algorithm;
    }

    public EncodedKeyParameters getParameters() {
        return parameters;
    }

    /**
     * Base of the elements of the fields with fixed-size limbs.
     */
    public abstract static class Base extends KeySpec {
    }

    /**
     * Base of the elements of prime fields.
     */
    public abstract static class PrimeFieldElement extends Base {
    }
}
