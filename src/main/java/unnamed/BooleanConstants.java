package unnamed;

/**
 * Constants for Boolean.
 */
public final class BooleanConstants {

    /**
     * The Boolean object corresponding to the primitive value false.
     */
    public static final Boolean FALSE_VALUE = false;

    /**
     * Alias of FALSE_VALUE. Autoboxing makes both the same Boolean.FALSE instance.
     */
    public static final Boolean DEFAULT_FALSE = FALSE_VALUE;
}
