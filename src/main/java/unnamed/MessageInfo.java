package unnamed;

/**
 * Told when a piece of work is done. finish, onComplete, onConfirmed and run are names for the
 * same call: each hands on to the next, so overriding any one of them receives a call made
 * through the names before it.
 */
public interface MessageInfo {

    default void finish() {
        onComplete();
    }

    default void onComplete() {
        onConfirmed();
    }

    default void onConfirmed() {
        run();
    }

    default void run() {
    }
}
