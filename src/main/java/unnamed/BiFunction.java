package unnamed;

/**
 * Computes a value from two inputs.
 */
public interface BiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
