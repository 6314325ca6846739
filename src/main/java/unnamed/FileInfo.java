/*
 * Carries a file entry's flags, name, size and modified value in public fields, set by the
 * constructor or directly and read back unchanged.
 */
package unnamed;

public class FileInfo {
    public long size;
    public long modified;
    public int flags;
    public String name;

    public FileInfo() {

    }

    /**
     * Takes flags and name first, then size and modified, unlike the field order.
     */
    public FileInfo(int flags,
                    String name,
                    long size,
                    long modified) {
        this.flags = flags;
        this.name = name;
        this.size = size;
        this.modified = modified;
    }

    public long getSize() {
        return size;
    }

    public long getModified() {
        return modified;
    }

    public int getFlags() {
        return flags;
    }

    public String getName() {
        return name;
    }
}
