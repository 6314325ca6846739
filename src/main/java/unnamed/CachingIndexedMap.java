package unnamed;

/**
 * IndexedMap under the name Options uses.
 */
public final class CachingIndexedMap<K, V> extends IndexedMap<K, V> {
}
