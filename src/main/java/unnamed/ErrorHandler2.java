package unnamed;

/**
 * Same as Exceptions.throwIfFatal under the name CallableSingle uses.
 */
public final class ErrorHandler2 extends Exceptions {
    public static void handle(Throwable t) {
        throwIfFatal(t);
    }
}
