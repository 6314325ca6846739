package unnamed;

/**
 * A row of the file lists: a PDF, another file or a folder found on the device. The size and time
 * are kept as display text (e.g. "1.2 MB", "2024-05-01"); lastModified orders the rows. PdfItem,
 * FolderItem, OtherFileItem and RecentFileItem are its kinds.
 */
public class BaseFileItem implements PdfFileInfo {
    public String name;
    public String path;
    public String size;
    public String time;
    public long lastModified;
    public boolean selected;
    public boolean directory;
    public String type;
    public String tag;
    public int status;
    public String preview;

    public BaseFileItem() {
    }

    public BaseFileItem(String name, String path, String size, String time, long lastModified) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.time = time;
        this.lastModified = lastModified;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // The path identifies a file in the selection lists
    public String getKey() {
        return path;
    }

    public String getDisplayName() {
        return name;
    }

    public String getFile() {
        return path;
    }

    public String getTitle() {
        return name;
    }

    public String getFolderName() {
        return name;
    }

    // Second line of a row: "<time>  <size>"
    public String getSubtitle() {
        return (time == null ? "" : time) + (size == null ? "" : "  " + size);
    }

    public String getDetail() {
        return getSubtitle();
    }

    public String getDate() {
        return time;
    }

    public String getSizeText() {
        return size;
    }

    public String getTimeText() {
        return time;
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFolder() {
        return directory;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // Path of a thumbnail image, or null when the row has none
    public String getPreview() {
        return preview;
    }
}
