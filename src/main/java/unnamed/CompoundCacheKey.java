/*
 * Identifies a cache entry by a pair of keys, so that two entries match only when both halves are
 * equal. Its version comes from the first key, and its size is the product of both keys' sizes.
 */
package unnamed;

import java.math.BigInteger;

public class CompoundCacheKey implements CacheKey {

    public final SignatureKey firstKey;
    public final Key secondKey;

    /**
     * Both keys must be non-null, because equals and hashCode call methods on them directly.
     */
    public CompoundCacheKey(SignatureKey firstKey, Key secondKey) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompoundCacheKey)) return false;

        CompoundCacheKey that = (CompoundCacheKey) o;
        return firstKey.equals(that.firstKey) && secondKey.equals(that.secondKey);
    }

    @Override
    public int hashCode() {
        // Combines both component hashes, so keys that are equal under equals also get equal
        // hashes.
        return firstKey.hashCode() ^ IntegerUtils.rotateLeft(secondKey.hashCode(), 16);
    }

    @Override
    public BigInteger getVersion() {
        return firstKey.getVersion();
    }

    @Override
    public Key getSecondKey() {
        return secondKey;
    }

    @Override
    public int getSize() {
        // For example, sizes 3 and 4 give 12.
        return firstKey.getSize() * secondKey.getSize();
    }
}
