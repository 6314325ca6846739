package unnamed;

/**
 * Holds ItemSummary entries (the Bookmark table), fetched singly or all together by name.
 */
public interface Registry {
    ItemSummary get(String name);

    void put(ItemSummary item);

    void remove(ItemSummary item);

    AnnotationLoader<ItemSummary> getAll(String name);

    java.util.List<ItemSummary> getRecords();

    /**
     * The bookmarks of one file, read on subscription; an empty page when the file has none.
     */
    default AnnotationLoader<BookmarkResult> getBookmarks(String filePath) {
        return AnnotationLoader.create(emitter -> emitter.onNext(BookmarkResult.of(filePath, get(filePath))));
    }
}
