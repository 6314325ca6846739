package unnamed;

/**
 * Secondary entry of {@link ProviderRegistry}. It supplies no hook of its own.
 */
public class SecondaryProvider implements Provider {
    /**
     * Whether this provider can run here; it needs nothing outside the platform.
     */
    public static boolean isAvailable() {
        return true;
    }
}
