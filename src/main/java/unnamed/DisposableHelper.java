package unnamed;

/**
 * Checks for setting an upstream Disposable once.
 */
public final class DisposableHelper {
    /**
     * True when next may be set: next is non-null and nothing was set before. Otherwise next is
     * disposed (if set) and the misuse is reported.
     */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            ErrorLogger.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            ErrorLogger.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
