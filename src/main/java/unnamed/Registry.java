package unnamed;

/**
 * Holds ItemSummary entries, fetched singly or all together by name.
 */
public interface Registry {
    ItemSummary get(String name);

    void put(ItemSummary item);

    void remove(ItemSummary item);

    AnnotationLoader<ItemSummary> getAll(String name);
}
