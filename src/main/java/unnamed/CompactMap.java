package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * A map kept in two small arrays (androidx's SimpleArrayMap), for few entries.
 */
public class CompactMap<K, V> extends SimpleArrayMap<K, V> {
}
