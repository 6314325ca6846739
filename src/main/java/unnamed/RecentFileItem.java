package unnamed;

/**
 * A scanned PDF as the picker's lists hold it (AppConfig.getRecentFiles); PdfItem is its full form.
 */
public class RecentFileItem extends BaseFileItem {
    public RecentFileItem() {
    }

    public RecentFileItem(String name, String path, String size, String time, long lastModified) {
        super(name, path, size, time, lastModified);
    }
}
