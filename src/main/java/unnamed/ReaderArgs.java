package unnamed;

import com.lannorel.pdf.model.PDFDocument;

/**
 * Sends the reader to a bookmarked page of its document.
 */
public class ReaderArgs extends PendingAction {
    public boolean openFromBookmark;
    public PDFDocument document;

    public void setOpenFromBookmark(boolean openFromBookmark) {
        this.openFromBookmark = openFromBookmark;
    }

    public void setDocument(PDFDocument document) {
        this.document = document;
    }

    public void setPageIndex(int pageIndex) {
        setPage(pageIndex);
    }
}
