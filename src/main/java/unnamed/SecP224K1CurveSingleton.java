package unnamed;

/**
 * Holds a single shared instance of this class.
 */
public final class SecP224K1CurveSingleton extends SingletonBase {

    // The single instance of the SecP224K1CurveSingleton class.
    public final static SecP224K1CurveSingleton INSTANCE = new SecP224K1CurveSingleton();

    /**
     * Retrieves the single instance of the SecP224K1CurveSingleton class.
     *
     * @return The single instance of the SecP224K1CurveSingleton class.
     */
    public static SingletonBase getInstance() {
        // Always returns the same eagerly created instance, so callers may compare it by
        // reference.
        return INSTANCE;
    }
}
