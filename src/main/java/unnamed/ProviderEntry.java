package unnamed;

/**
 * What one {@link Provider} hook hands back.
 */
public interface ProviderEntry {
}
