package unnamed;

/**
 * Receives a value on the main thread: onResult, then onComplete. Override either.
 */
public abstract class ResultCallback<T> {
    public void onResult(T t) {
    }

    public void onComplete(T t) {
    }
}
