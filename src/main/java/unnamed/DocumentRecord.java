/*
 * Mutable holder for one document's columns, filled through setters before DocumentDaoImpl.insert
 * writes it. documentId stays 0 until it is set, and the insert stores that 0 as NULL.
 * lastOpenTime is kept on the object but is not written by that insert.
 */
package unnamed;

/**
 * A row of the Document table: an opened or saved file.
 */
public class DocumentRecord {
    public long documentId;
    public String name;
    public int fileType;
    public String path;
    public int pageCount;
    public long lastOpenTime;
    public String formattedSize;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public void setFormattedSize(String formattedSize) {
        this.formattedSize = formattedSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
