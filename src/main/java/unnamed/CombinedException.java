package unnamed;

/**
 * Reports two failures together: the first is the cause, the second is added as suppressed.
 */
public class CombinedException extends RuntimeException {
    public CombinedException(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
