package unnamed;

import com.lannorel.pdf.model.PDFDocument;

/**
 * The name PageThumbnailAdapter2 uses for PageItem.
 */
public class FileItem extends PageItem {
    public FileItem(PDFDocument.Bookmark page) {
        super(page);
    }
}
