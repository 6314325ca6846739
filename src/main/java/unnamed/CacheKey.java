package unnamed;

import java.math.BigInteger;

/**
 * A field extension: characteristic, defining polynomial and dimension.
 */
public interface CacheKey {

    BigInteger getVersion();

    Key getSecondKey();

    int getSize();
}
