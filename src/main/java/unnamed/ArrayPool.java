package unnamed;

/**
 * Lends arrays: get gives one of at least the given size, put takes one back.
 */
public interface ArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
