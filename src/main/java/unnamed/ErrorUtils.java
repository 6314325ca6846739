package unnamed;

/**
 * Same as Exceptions.throwIfFatal under the name CallResultSource uses.
 */
public final class ErrorUtils extends Exceptions {
    public static void checkFatal(Throwable t) {
        throwIfFatal(t);
    }
}
