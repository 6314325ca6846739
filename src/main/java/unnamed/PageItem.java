package unnamed;

import com.lannorel.pdf.model.PDFDocument;

/**
 * A row of an outline page list: the outline entry (title and page index) it shows.
 */
public class PageItem {
    public PDFDocument.Bookmark page;

    public PageItem(PDFDocument.Bookmark page) {
        this.page = page;
    }
}
