package unnamed;

/**
 * One row of the Bookmark table: a file's path and its bookmarks as JSON (a list of FileInfo).
 */
public class ItemSummary {
    public long id;
    public String filePath;
    public String bookmarkInfo;

    public ItemSummary(long id, String filePath, String bookmarkInfo) {
        this.id = id;
        this.filePath = filePath;
        this.bookmarkInfo = bookmarkInfo;
    }
}
