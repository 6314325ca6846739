package unnamed;

/**
 * Thrown when a subscriber's onComplete fails.
 */
public class CompletionFailedException extends RuntimeException {
    public CompletionFailedException(Throwable cause) {
        super(cause);
    }
}
