package unnamed;

/**
 * A stream of at most one item.
 */
public abstract class Maybe<T> {
}
