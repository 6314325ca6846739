package unnamed;

/**
 * Thrown when a subscriber's onError fails.
 */
public class ErrorDeliveryFailedException extends RuntimeException {
    public ErrorDeliveryFailedException(Throwable cause) {
        super(cause);
    }
}
