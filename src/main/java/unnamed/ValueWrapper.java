package unnamed;

/**
 * Holds a value until released.
 */
public interface ValueWrapper<T> {
    T getValue();

    void release();

    /**
     * Makes wrappers for values of one type.
     */
    interface Factory<T> {
        Class<T> getType();

        ValueWrapper<T> create(T value);
    }
}
