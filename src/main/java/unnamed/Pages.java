/*
 * Mutable holder for a page's id, its selected flag and an int field that both getPageCount and
 * getRotation return.
 */
package unnamed;

public class Pages {
    public int pageCount = 0;
    public int id;
    public boolean selected;

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getId() {
        return id;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The page manager keeps a page's angle in pageCount; the thumbnails read it under these names.
     */
    public int getRotation() {
        // This reads the same field as getPageCount, so setPageCount changes both values.
        return pageCount;
    }

    public int getPageId() {
        return id;
    }

    @Override
    public String toString() {
        // The pageCount value is left out, so two pages that differ only in that field print the
        // same.
        return "Pages{" +
                "id=" + id +
                ", selected=" + selected +
                '}';
    }
}
