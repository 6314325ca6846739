package unnamed;

/**
 * Hands out pooled objects: acquire gives one (null when empty), release takes one back and
 * tells whether it was kept.
 */
public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
