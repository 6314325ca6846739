package unnamed;

/**
 * Thrown when an error reaches a subscriber that does not handle errors.
 */
public class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(Throwable cause) {
        super(cause);
    }
}
