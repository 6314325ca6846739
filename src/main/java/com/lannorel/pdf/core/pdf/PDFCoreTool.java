package com.lannorel.pdf.core.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDF;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.model.SearchText;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.tools.task.TaskCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The engine as the views and tools use it: documents and their pages, rendering and colour
 * modes, render matrices and coordinate transforms, text under points and selections, search,
 * page organisation, merging and outlines. It works over the PDFCore natives, adding the Java
 * models (PDFDocument, PDFPage, SizeF, SearchText) around their handles.
 */
public class PDFCoreTool {

    /** page rotation seen by the last paragraph added in text editing */
    public static int rotate;

    private final PDFCore pdfCore = PDFCore.getPDFCoreInstance();
    private volatile boolean cancelTask = false;
    private int backgroundColor = Color.WHITE;

    public static class PDFCoreToolHolder {
        public static final PDFCoreTool INSTANCE = new PDFCoreTool();

        private PDFCoreToolHolder() {
        }
    }

    private PDFCoreTool() {
    }

    public static PDFCoreTool getInstance() {
        return PDFCoreToolHolder.INSTANCE;
    }

    //-------------------engine-----------

    /**
     * Hands the licence key to the engine. A key it does not accept leaves it in trial mode, in
     * which it marks the rendered pages.
     */
    public void loadSDK(String license) {
        pdfCore.loadSDK(license);
    }

    /**
     * @return true when the point (PDF space) of the page lies on the engine's trial mark
     */
    public boolean clickInWaterMark(long page, float x, float y) {
        return pdfCore.clickInWaterMark(page, x, y) != 0;
    }

    //-------------------document-----------

    /**
     * Opens a document. Never null: on failure getStatus() tells why (1 file, 2 format,
     * 3 password, 4 handle, 5 licence) and there is no handle.
     */
    public PDFDocument newDocument(String path, String password) {
        PDFDocument document = new PDFDocument();
        document.setPath(path);
        int[] status = new int[]{PDFCore.OPEN_ERROR_HANDLE};
        long doc = pdfCore.openDocument(path, password == null ? "" : password, status);
        document.setStatus(status[0]);
        if (status[0] == PDFCore.OPEN_OK && doc != 0) {
            document.setNativeDocInstance(doc);
            int count = pdfCore.getPageCount(doc);
            document.setPageCount(count);
            for (int i = 0; i < count; i++) {
                document.nativePagesPtr.add(new PDFPage());
            }
        } else if (status[0] == PDFCore.OPEN_OK) {
            document.setStatus(PDFCore.OPEN_ERROR_HANDLE);
        }
        return document;
    }

    public void closeDocument(PDFDocument document) {
        if (document != null && document.getNativeDocInstance() != 0) {
            pdfCore.releaseDocument(document.getNativeDocInstance());
            document.setNativeDocInstance(0);
        }
    }

    public void releaseDocument(long doc) {
        if (doc != 0) {
            pdfCore.releaseDocument(doc);
        }
    }

    public int getPageCount(long doc) {
        return doc == 0 ? 0 : pdfCore.getPageCount(doc);
    }

    /**
     * @return a new document with one blank page
     */
    public long createEmptyPDF() {
        return pdfCore.createEmptyDocument();
    }

    /**
     * @return a new document joining the files in order (a PDF adds its pages, an image one page)
     */
    public long combinerPDF(List<PDF> pdfs, Context context) {
        String[] paths = new String[pdfs.size()];
        String[] passwords = new String[pdfs.size()];
        for (int i = 0; i < pdfs.size(); i++) {
            paths[i] = pdfs.get(i).getFilePath();
            passwords[i] = pdfs.get(i).getPassword() == null ? "" : pdfs.get(i).getPassword();
        }
        return pdfCore.combineFiles(paths, passwords);
    }

    /**
     * @return a new document with copies of the pages
     */
    public long exportToEmptyDocument(long doc, int[] pages) {
        return pdfCore.exportToEmptyDocument(doc, pages);
    }

    /**
     * Saves the open document to path, also over the file it came from; it stays open.
     */
    public boolean saveDocument(long doc, String path) {
        return doc != 0 && pdfCore.saveDocument(doc, path) > 0;
    }

    /**
     * Writes a full copy of the document to path.
     */
    public boolean saveFileDocument(long doc, String path) {
        return doc != 0 && pdfCore.saveFileDocument(doc, path) > 0;
    }

    //-------------------page-----------

    /**
     * @return the document's entry for the page, with its engine page handle filled in (the page
     * is opened on first use); an empty entry for an index out of range
     */
    public PDFPage getSelectPageInfo(PDFDocument document, int page, boolean parse) {
        synchronized (document.nativePagesPtr) {
            if (page < 0 || page >= document.nativePagesPtr.size()) {
                return new PDFPage();
            }
            PDFPage pdfPage = document.nativePagesPtr.get(page);
            if (pdfPage == null) {
                pdfPage = new PDFPage();
                document.nativePagesPtr.set(page, pdfPage);
            }
            if (pdfPage.nativePagesPtr == 0 && document.getNativeDocInstance() != 0) {
                pdfPage.nativePagesPtr = pdfCore.openPage(document.getNativeDocInstance(), page);
            }
            return pdfPage;
        }
    }

    /**
     * @return page size in points as displayed
     */
    public SizeF getPageSize(PDFDocument document, int page) {
        float[] size = new float[2];
        pdfCore.getPageSize(document.getNativeDocInstance(), page, size);
        return new SizeF(size[0], size[1]);
    }

    /**
     * The page size without opening the page; 0 x 0 when it is not known.
     */
    public SizeF getPageSizeNoParse(PDFDocument document, int page) {
        return getPageSize(document, page);
    }

    /**
     * @return the sizes in points of the first pageCount pages
     */
    public List<SizeF> getUserPageSize(PDFDocument document, int pageCount) {
        List<SizeF> sizes = new ArrayList<>(pageCount);
        for (int i = 0; i < pageCount; i++) {
            sizes.add(getPageSize(document, i));
        }
        return sizes;
    }

    public int getRotatePage(PDFDocument document, int page) {
        return pdfCore.getPageRotate(document.getNativeDocInstance(), page);
    }

    /**
     * Inserts a blank page. The caller adds its PDFPage entry and page count.
     */
    public void insertEmptyPage(PDFDocument document, int index, float width, float height) {
        pdfCore.insertEmptyPage(document.getNativeDocInstance(), index, width, height);
    }

    public void deleteSelectPage(PDFDocument document, int index, int count) {
        pdfCore.deletePages(document.getNativeDocInstance(), index, count);
    }

    public void exchangePage(PDFDocument document, int index1, int index2) {
        pdfCore.exchangePage(document.getNativeDocInstance(), index1, index2);
    }

    /**
     * Turns the page 90 degrees clockwise.
     */
    public void rotateSelectPage(PDFDocument document, int index) {
        pdfCore.rotatePage(document.getNativeDocInstance(), index, 90);
    }

    /**
     * Writes the edited objects and paragraphs of the page into its content.
     */
    public void generateContentPage(PDFDocument document, int page) {
        long pageHandle = getSelectPageInfo(document, page, true).nativePagesPtr;
        if (pageHandle != 0) {
            pdfCore.generateContentPage(pageHandle);
        }
    }

    /**
     * @return the annotation list of the page, 0 when the page cannot be opened
     */
    public long getAnnotationList(PDFDocument document, int page) {
        long pageHandle = getSelectPageInfo(document, page, true).nativePagesPtr;
        return pageHandle == 0 ? 0 : pdfCore.getAnnotationList(pageHandle);
    }

    /**
     * @return the page the annotation list belongs to, -1 if none
     */
    public int getPageByAnnotationList(PDFDocument document, long annotationList) {
        long page = annotationList == 0 ? 0 : pdfCore.getAnnotationListPage(annotationList);
        return page == 0 ? -1 : pdfCore.getPageIndex(document.getNativeDocInstance(), page);
    }

    //-------------------render-----------

    /**
     * Draws the whole page scaled to sizeX x sizeY with its top left at (startX, startY) of the
     * bitmap, in the current colour mode, with or without the annotations.
     */
    public void renderPageBitmap(PDFDocument document, Bitmap bitmap, int page, int startX, int startY,
                                 int sizeX, int sizeY, boolean annotations) {
        getSelectPageInfo(document, page, false);
        pdfCore.renderPage(document.getNativeDocInstance(), page, bitmap, startX, startY, sizeX, sizeY, annotations ? 1 : 0);
    }

    /**
     * @param mode 0 normal, 1 night, 2 tinted background
     */
    public void setRenderPDFColorMode(int mode) {
        pdfCore.setRenderPDFColorMode(mode);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        pdfCore.setBackgroundColor(color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setForegroundColor(int color) {
        pdfCore.setForegroundColor(color);
    }

    //-------------------matrix-----------

    /**
     * @return the page-to-device matrix of the page drawn at sizeX x sizeY from (startX, startY)
     */
    public long getRenderMatrix(PDFDocument document, int page, int startX, int startY, int sizeX, int sizeY) {
        return pdfCore.getRenderMatrix(document.getNativeDocInstance(), page, startX, startY, sizeX, sizeY);
    }

    public void releaseMatrix(long matrix) {
        if (matrix != 0) {
            pdfCore.releaseMatrix(matrix);
        }
    }

    /**
     * Maps a rect device to PDF space (toPdf) or back, and releases the matrix.
     */
    public RectF transformCoordinateRectF(long matrix, RectF rect, boolean toPdf) {
        RectF result = transformCoordinateRectFNoRelease(matrix, rect, toPdf);
        releaseMatrix(matrix);
        return result;
    }

    /**
     * Maps a rect device to PDF space (toPdf) or back; the corners keep their roles, so a device
     * rect (top < bottom) gives a PDF rect with top > bottom.
     */
    public RectF transformCoordinateRectFNoRelease(long matrix, RectF rect, boolean toPdf) {
        if (matrix == 0 || rect == null) {
            return null;
        }
        float[] points = {rect.left, rect.top, rect.right, rect.bottom};
        pdfCore.transformPoints(matrix, points, 2, toPdf ? 1 : 0);
        return new RectF(points[0], points[1], points[2], points[3]);
    }

    public PointF transformCoordinatePointFNoRelease(long matrix, PointF point, boolean toPdf) {
        if (matrix == 0 || point == null) {
            return null;
        }
        float[] points = {point.x, point.y};
        pdfCore.transformPoints(matrix, points, 1, toPdf ? 1 : 0);
        return new PointF(points[0], points[1]);
    }

    //-------------------text-----------

    public String getSelectAllText(PDFDocument document, int page) {
        String text = pdfCore.getPageText(document.getNativeDocInstance(), page);
        return text == null ? "" : text;
    }

    /**
     * @return the char whose box holds the point (PDF space), -1 for none
     */
    public int getPointCursor(PDFDocument document, int page, PointF pdfPoint) {
        return pdfCore.getCharIndexAt(document.getNativeDocInstance(), page, pdfPoint.x, pdfPoint.y, 0);
    }

    /**
     * @return the chars nearest to the two points (PDF space), in the order of the points; -1
     * where the page has no text
     */
    public int[] getSelectCursor(PDFDocument document, int page, PointF start, PointF end) {
        long doc = document.getNativeDocInstance();
        return new int[]{pdfCore.getCharIndexAt(doc, page, start.x, start.y, -1),
                pdfCore.getCharIndexAt(doc, page, end.x, end.y, -1)};
    }

    /**
     * @return the text from cursors[0] to cursors[1], both included, in either order
     */
    public String getSelectChar(PDFDocument document, int page, int[] cursors) {
        String text = getSelectAllText(document, page);
        int start = Math.max(0, Math.min(cursors[0], cursors[1]));
        int end = Math.min(text.length() - 1, Math.max(cursors[0], cursors[1]));
        if (start > end) {
            return "";
        }
        return text.substring(start, end + 1);
    }

    /**
     * Computes the line boxes of the chars from cursors[0] to cursors[1]; getSelectCharBoxRect
     * reads them.
     *
     * @return their count, negative on failure
     */
    public int getSelectCharBox(PDFDocument document, int page, int[] cursors) {
        return pdfCore.getSelectCharBox(document.getNativeDocInstance(), page, cursors[0], cursors[1]);
    }

    /**
     * @return the boxes of the last getSelectCharBox mapped to device pixels through the matrix
     */
    public RectF[] getSelectCharBoxRect(PDFDocument document, int page, long matrix, int count) {
        List<RectF> rects = new ArrayList<>();
        float[] ltrb = new float[4];
        for (int i = 0; i < count; i++) {
            if (pdfCore.getSelectCharBoxRect(document.getNativeDocInstance(), page, i, ltrb) <= 0) {
                continue;
            }
            RectF rect = transformCoordinateRectFNoRelease(matrix, new RectF(ltrb[0], ltrb[1], ltrb[2], ltrb[3]), false);
            rect.sort();
            rects.add(rect);
        }
        return rects.toArray(new RectF[0]);
    }

    /**
     * @return the caret line at the left edge of the char, top point then bottom point, in device
     * pixels through the matrix; empty when the char has no box
     */
    public List<PointF> getSelectCharPosition(PDFDocument document, int page, long matrix, int index) {
        List<PointF> line = new ArrayList<>();
        float[] ltrb = new float[4];
        if (pdfCore.getCharBox(document.getNativeDocInstance(), page, index, ltrb) <= 0) {
            return line;
        }
        line.add(transformCoordinatePointFNoRelease(matrix, new PointF(ltrb[0], ltrb[1]), false));
        line.add(transformCoordinatePointFNoRelease(matrix, new PointF(ltrb[0], ltrb[3]), false));
        return line;
    }

    public void setCancelTask(boolean cancel) {
        cancelTask = cancel;
    }

    /**
     * Finds every occurrence of text (ignoring case) page by page. Each hit goes to the listener
     * with its boxes in page pixels at zoom 1 (the layout's page sizes); the end, or a
     * cancellation by setCancelTask(true), is reported once with (null, true).
     */
    public void searchTextForAll(PDFDocument document, PDFLayoutManager layoutManager, String text,
                                 TaskCompleteListener<SearchText> listener) {
        if (text != null && !text.isEmpty()) {
            String needle = text.toLowerCase(Locale.ROOT);
            long doc = document.getNativeDocInstance();
            for (int page = 0; page < layoutManager.getPagesCount() && !cancelTask; page++) {
                String pageText = getSelectAllText(document, page).toLowerCase(Locale.ROOT);
                int from = pageText.indexOf(needle);
                if (from < 0) {
                    continue;
                }
                SizeF size = layoutManager.getPageSize(page);
                long matrix = getRenderMatrix(document, page, 0, 0, (int) size.getWidth(), (int) size.getHeight());
                while (from >= 0 && !cancelTask) {
                    int count = pdfCore.getSelectCharBox(doc, page, from, from + needle.length() - 1);
                    List<RectF> rects = new ArrayList<>();
                    for (RectF rect : getSelectCharBoxRect(document, page, matrix, Math.max(count, 0))) {
                        rects.add(rect);
                    }
                    listener.onCompleted(new SearchText(page, rects), false);
                    from = pageText.indexOf(needle, from + needle.length());
                }
                releaseMatrix(matrix);
            }
        }
        listener.onCompleted(null, true);
    }

    //-------------------outline-----------

    /**
     * @param level   outline level to start from (0, the top)
     * @param flatten also list the entries below that level, depth first
     * @return the outline entries
     */
    public List<PDFDocument.Bookmark> getBookmarkList(PDFDocument document, int level, boolean flatten) {
        List<PDFDocument.Bookmark> list = new ArrayList<>();
        addBookmarksAtLevel(document.getNativeDocInstance(), 0, level, flatten, list);
        return list;
    }

    private void addBookmarksAtLevel(long doc, long parent, int level, boolean flatten, List<PDFDocument.Bookmark> out) {
        if (level <= 0) {
            addBookmarks(doc, parent, flatten, out);
            return;
        }
        for (long item = pdfCore.getFirstChildBookmark(doc, parent); item != 0;
             item = pdfCore.getNextSiblingBookmark(doc, item)) {
            addBookmarksAtLevel(doc, item, level - 1, flatten, out);
        }
    }

    private void addBookmarks(long doc, long parent, boolean flatten, List<PDFDocument.Bookmark> out) {
        for (long item = pdfCore.getFirstChildBookmark(doc, parent); item != 0;
             item = pdfCore.getNextSiblingBookmark(doc, item)) {
            out.add(new PDFDocument.Bookmark(pdfCore.getBookmarkTitle(item), pdfCore.getBookmarkPage(doc, item), 0));
            if (flatten) {
                addBookmarks(doc, item, true, out);
            }
        }
    }
}
