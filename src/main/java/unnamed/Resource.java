package unnamed;

/**
 * A loaded value, e.g. a decoded bitmap.
 */
public interface Resource<Z> {
    Z get();
}
