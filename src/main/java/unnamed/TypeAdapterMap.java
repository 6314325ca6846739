package unnamed;

import java.util.HashMap;

/**
 * The type adapters of a PdfEngine, by the class each adapts.
 */
public class TypeAdapterMap<K, V> extends HashMap<K, V> {
}
