/*
 * One-method function from T to R, so a lambda can implement it.
 */
package unnamed;

public interface Transformer<T, R> {
    R apply(T object);
}
