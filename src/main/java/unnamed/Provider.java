package unnamed;

/**
 * Event callback whose hooks each may hand back a {@link ProviderEntry}; a hook it does not
 * supply returns null. {@link ItemList2} collects them in order.
 */
public interface Provider {
    default ProviderEntry getFirstProvider() { return null; }

    default ProviderEntry getSecondProvider() { return null; }

    default ProviderEntry getThirdProvider() { return null; }

    default ProviderEntry getFourthProvider() { return null; }
}
