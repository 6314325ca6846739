package unnamed;

/**
 * Outcome of a piece of work handed back to its caller. Background tasks hand their value to
 * onResult (onComplete is the same step under the name some callers override); the account
 * requests of UserApiHelper report success() or error(message).
 */
public interface ResultCallback<T> {

    default void onResult(T result) {
        onComplete(result);
    }

    default void onComplete(T result) {
    }

    default void success() {
    }

    default void error(String message) {
    }
}
