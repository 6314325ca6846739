package unnamed;

/**
 * A pool that contains a single object.
 *
 * @param <T> the type of object in the pool
 */
public class SingleObjectPool<T> implements ObjectPool<T> {

    /**
     * The single object in the pool.
     */
    public final T value;

    /**
     * Constructs a pool with the given object.
     *
     * @param value the object to construct the pool with
     */
    public SingleObjectPool(T value) {
        this.value = CacheKeys.checkNotNull(value);
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class<T> getType() {
        // Reports the runtime class of the held value, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    /**
     * There is nothing to return to the pool, because get always hands out the same object.
     */
    @Override
    public void recycle() {
        // no-op
    }
}
