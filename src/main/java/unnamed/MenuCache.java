package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Map from a native menu object to its wrapper, kept in insertion slots.
 */
public class MenuCache<K, V> extends SimpleArrayMap<K, V> {
}
