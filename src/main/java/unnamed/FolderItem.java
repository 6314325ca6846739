package unnamed;

/**
 * A folder row of the browser: (path, name, size, type, time).
 */
public class FolderItem extends BaseFileItem {
    public FolderItem(String path, String name, String size, String type, String time) {
        super(name, path, size, time, 0L);
        this.type = type;
        this.directory = true;
    }
}
