package unnamed;

/**
 * A stream of exactly one item or an error.
 */
public abstract class Single<T> {
}
