package unnamed;

/**
 * A source of at most one value.
 */
public abstract class OptionalSource<T> {
    public abstract void subscribeActual(OptionalObserver<? super T> observer);
}
