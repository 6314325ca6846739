package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * A map whose entries can also be read by index (keyAt, valueAt).
 */
public class IndexedMap<K, V> extends SimpleArrayMap<K, V> {
}
