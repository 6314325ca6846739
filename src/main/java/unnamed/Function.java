package unnamed;

/**
 * Computes a value from one input.
 */
public interface Function<T, R> {
    R apply(T t);
}
