/*
 * Passes a message, and optionally a cause, straight to StreamException under another name.
 */
package unnamed;

/**
 * Another name for {@link StreamException}.
 */
public class LoadException extends StreamException {

    public LoadException(String message) {
        super(message);
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
