package unnamed;

/**
 * Turns any throwable into an unchecked one: errors are rethrown, runtime exceptions returned as
 * they are, checked exceptions wrapped.
 */
public final class ExceptionUtils {
    public static RuntimeException wrap(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }
}
