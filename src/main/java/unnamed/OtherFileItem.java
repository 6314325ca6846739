package unnamed;

/**
 * A file that is not a PDF (an image, a text file) in the output folders.
 */
public class OtherFileItem extends BaseFileItem {
    public OtherFileItem(String path, String name, String size, String time, long lastModified) {
        super(name, path, size, time, lastModified);
        this.type = "other";
    }
}
