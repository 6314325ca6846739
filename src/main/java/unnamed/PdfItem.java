package unnamed;

/**
 * A PDF file on the device. The short form (name, path, time, size) is the folder browser's.
 */
public class PdfItem extends RecentFileItem {
    public PdfItem() {
    }

    public PdfItem(String name, String path, String size, String time, long lastModified) {
        super(name, path, size, time, lastModified);
        this.type = "pdf";
    }

    public PdfItem(String name, String path, String time, String size) {
        this(name, path, size, time, 0L);
    }
}
