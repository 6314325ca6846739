package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An ordered set of values. setProviders replaces the content with a copy of the given list, and
 * getProviders returns a new list each time.
 */
public abstract class ProviderListBase<T> {
    private final Set<T> providers = new LinkedHashSet<>();

    public void setProviders(List<T> values) {
        providers.clear();
        providers.addAll(values);
    }

    public List<T> getProviders() {
        return new ArrayList<>(providers);
    }

    @Override
    public abstract ProviderListBase<T> clone();
}
