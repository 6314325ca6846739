/*
 * Static argument checks that throw IllegalArgumentException or NullPointerException at once.
 * Where a value is checked it is returned, so the check can sit inside an assignment.
 */
package unnamed;

import java.util.Collection;

/**
 * Argument checks that throw at once instead of failing later.
 */
public class Preconditions {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }

    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        return string;
    }

    /**
     * A null collection fails with NullPointerException from the isEmpty call, not with the
     * message below.
     */
    public static <T extends Collection<?>> T checkNotEmpty(T collection) {
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        return collection;
    }
}
