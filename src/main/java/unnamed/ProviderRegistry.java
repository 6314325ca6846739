package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry for supported providers.
 */
public class ProviderRegistry {

    /**
     * Gets the list of providers that are available in the current environment.
     */
    public static List<Provider> getProviders() {
        // Each call returns a new list in the order primary, secondary, tertiary. The list is
        // empty when no provider is available.
        List<Provider> providers = new ArrayList<>();
        if (PrimaryProvider.isAvailable()) {
            providers.add(new PrimaryProvider());
        }
        if (SecondaryProvider.isAvailable()) {
            providers.add(new SecondaryProvider());
        }
        if (TertiaryProvider.isAvailable()) {
            providers.add(new TertiaryProvider());
        }
        return providers;
    }
}
