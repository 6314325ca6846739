package unnamed;

import java.math.BigInteger;

/**
 * A finite field: its characteristic (toBigInteger, getVersion) and dimension (getKind, getSize).
 */
public interface SignatureKey {

    BigInteger toBigInteger();

    int getKind();

    default BigInteger getVersion() {
        return toBigInteger();
    }

    default int getSize() {
        return getKind();
    }
}
