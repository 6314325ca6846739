package com.lannorel.pdf.manager;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseBooleanArray;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.exception.PageOpenException;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.model.Size;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.utils.FitType;
import com.lannorel.pdf.view.PDFView;
import com.lannorel.pdf.view.listener.Callbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Page geometry of an open document in a PDFView: each page's size fitted to the view at zoom 1,
 * where each page starts along the scroll axis, and the document length; plus opening and
 * rendering pages through PDFCoreTool. Offsets and lengths scale with the zoom passed in.
 */
public class PDFLayoutManager {

    private static final Object lock = new Object();

    private final PDFCoreTool pdfCoreTool;
    private PDFDocument pdfDocument;
    private FitType pageFitType;
    private final int[] userPages;
    private boolean vertical;
    private int spacingPx;
    private boolean autoSpacing;
    private boolean fitEachPage;

    private int pagesCount;
    /** page sizes in PDF points */
    public List<SizeF> originalPageSizes = new ArrayList<>();
    /** page sizes fitted to the view at zoom 1, in pixels */
    public List<SizeF> pageSizes = new ArrayList<>();
    private SizeF originalMaxWidthPageSize = new SizeF(0, 0);
    private SizeF originalMaxHeightPageSize = new SizeF(0, 0);
    private SizeF maxHeightPageSize = new SizeF(0, 0);
    private SizeF maxWidthPageSize = new SizeF(0, 0);
    /** spacing after each page when autoSpacing is on (pixels at zoom 1) */
    private final List<Float> pageSpacing = new ArrayList<>();
    /** start of each page along the scroll axis (pixels at zoom 1) */
    private final List<Float> pageOffsets = new ArrayList<>();
    private float documentLength = 0;
    private final SparseBooleanArray openedPages = new SparseBooleanArray();

    public PDFLayoutManager(PDFCoreTool pdfCoreTool, PDFDocument pdfDocument, FitType pageFitType, Size viewSize,
                            int[] userPages, boolean vertical, int spacingPx, boolean autoSpacing, boolean fitEachPage) {
        this.pdfCoreTool = pdfCoreTool;
        this.pdfDocument = pdfDocument;
        this.pageFitType = pageFitType;
        this.userPages = userPages;
        this.vertical = vertical;
        this.spacingPx = spacingPx;
        this.autoSpacing = autoSpacing;
        this.fitEachPage = fitEachPage;
        loadPagesInfo(viewSize);
    }

    /**
     * Reads the page count and page sizes of the document again (after pages were inserted,
     * deleted or rotated) and lays them out for the view size.
     */
    public void loadPagesInfo(Size viewSize) {
        pagesCount = userPages != null ? userPages.length : pdfDocument.getPageCount();
        List<SizeF> sizes = pdfCoreTool.getUserPageSize(pdfDocument, pdfDocument.getPageCount());
        originalPageSizes.clear();
        float maxWidth = 0;
        float maxHeight = 0;
        for (int i = 0; i < pagesCount; i++) {
            int docPage = documentPage(i);
            SizeF size = docPage >= 0 && sizes != null && docPage < sizes.size() ? sizes.get(docPage) : new SizeF(0, 0);
            if (size.getWidth() > maxWidth) {
                maxWidth = size.getWidth();
                originalMaxWidthPageSize = size;
            }
            if (size.getHeight() > maxHeight) {
                maxHeight = size.getHeight();
                originalMaxHeightPageSize = size;
            }
            originalPageSizes.add(size);
        }
        synchronized (lock) {
            openedPages.clear();
        }
        recalculatePageSizes(viewSize);
    }

    /**
     * Fits every page to the view size and recomputes spacing, offsets and document length.
     */
    public void recalculatePageSizes(Size viewSize) {
        pageSizes.clear();
        float viewWidth = viewSize.getWidth();
        float viewHeight = viewSize.getHeight();
        SizeF maxWidth = originalMaxWidthPageSize;
        SizeF maxHeight = originalMaxHeightPageSize;
        for (SizeF size : originalPageSizes) {
            pageSizes.add(fit(size, maxWidth, maxHeight, viewWidth, viewHeight));
        }
        maxWidthPageSize = fit(maxWidth, maxWidth, maxHeight, viewWidth, viewHeight);
        maxHeightPageSize = fit(maxHeight, maxWidth, maxHeight, viewWidth, viewHeight);
        prepareAutoSpacing(viewSize);
        prepareDocLen();
        preparePagesOffset();
    }

    private SizeF fit(SizeF page, SizeF maxWidth, SizeF maxHeight, float viewWidth, float viewHeight) {
        if (page.getWidth() <= 0 || page.getHeight() <= 0) {
            return new SizeF(0, 0);
        }
        float ratio;
        switch (pageFitType) {
            case HEIGHT:
                ratio = viewHeight / (fitEachPage ? page.getHeight() : maxHeight.getHeight());
                break;
            case BOTH:
                float base = fitEachPage ? page.getWidth() : maxWidth.getWidth();
                float baseHeight = fitEachPage ? page.getHeight() : maxHeight.getHeight();
                ratio = Math.min(viewWidth / base, viewHeight / baseHeight);
                break;
            case WIDTH:
            default:
                ratio = viewWidth / (fitEachPage ? page.getWidth() : maxWidth.getWidth());
                break;
        }
        return new SizeF(page.getWidth() * ratio, page.getHeight() * ratio);
    }

    private void prepareAutoSpacing(Size viewSize) {
        pageSpacing.clear();
        if (!autoSpacing) {
            return;
        }
        for (int i = 0; i < pagesCount; i++) {
            SizeF pageSize = pageSizes.get(i);
            float spacing = Math.max(0, vertical ? viewSize.getHeight() - pageSize.getHeight()
                    : viewSize.getWidth() - pageSize.getWidth());
            if (i < pagesCount - 1) {
                spacing += spacingPx;
            }
            pageSpacing.add(spacing);
        }
    }

    private void prepareDocLen() {
        float length = 0;
        for (int i = 0; i < pagesCount; i++) {
            SizeF pageSize = pageSizes.get(i);
            length += vertical ? pageSize.getHeight() : pageSize.getWidth();
            if (autoSpacing) {
                length += pageSpacing.get(i);
            } else if (i < pagesCount - 1) {
                length += spacingPx;
            }
        }
        documentLength = length;
    }

    private void preparePagesOffset() {
        pageOffsets.clear();
        float offset = 0;
        for (int i = 0; i < pagesCount; i++) {
            SizeF pageSize = pageSizes.get(i);
            float size = vertical ? pageSize.getHeight() : pageSize.getWidth();
            if (autoSpacing) {
                // a page stands in the middle of its own spacing
                offset += pageSpacing.get(i) / 2f;
                if (i == 0) {
                    offset -= spacingPx / 2f;
                } else if (i == pagesCount - 1) {
                    offset += spacingPx / 2f;
                }
                pageOffsets.add(offset);
                offset += size + pageSpacing.get(i) / 2f;
            } else {
                pageOffsets.add(offset);
                offset += size + spacingPx;
            }
        }
    }

    /**
     * @return the document page shown at index, -1 if there is none
     */
    private int documentPage(int userPage) {
        int docPage = userPage;
        if (userPages != null) {
            if (userPage < 0 || userPage >= userPages.length) {
                return -1;
            }
            docPage = userPages[userPage];
        }
        if (docPage < 0 || userPage >= pagesCount) {
            return -1;
        }
        return docPage;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public SizeF getPageSize(int pageIndex) {
        if (documentPage(pageIndex) < 0 || pageIndex >= pageSizes.size()) {
            return new SizeF(0, 0);
        }
        return pageSizes.get(pageIndex);
    }

    public SizeF getScaledPageSize(int pageIndex, float zoom) {
        SizeF size = getPageSize(pageIndex);
        return new SizeF(size.getWidth() * zoom, size.getHeight() * zoom);
    }

    /**
     * @return the widest page width and the tallest page height, at zoom 1
     */
    public SizeF getMaxPageSize() {
        return vertical ? maxWidthPageSize : maxHeightPageSize;
    }

    public float getMaxPageWidth() {
        return getMaxPageSize().getWidth();
    }

    public float getMaxPageHeight() {
        return getMaxPageSize().getHeight();
    }

    public float getDocLen(float zoom) {
        return documentLength * zoom;
    }

    /**
     * @return length of the page along the scroll axis
     */
    public float getPageLength(int pageIndex, float zoom) {
        SizeF size = getPageSize(pageIndex);
        return (vertical ? size.getHeight() : size.getWidth()) * zoom;
    }

    private float getPageSpacing(int pageIndex, float zoom) {
        float spacing = autoSpacing && pageIndex < pageSpacing.size() ? pageSpacing.get(pageIndex) : spacingPx;
        return spacing * zoom;
    }

    /**
     * @return where the page starts along the scroll axis
     */
    public float getPageOffset(int pageIndex, float zoom) {
        if (documentPage(pageIndex) < 0 || pageIndex >= pageOffsets.size()) {
            return 0;
        }
        return pageOffsets.get(pageIndex) * zoom;
    }

    /**
     * @return where the page starts across the scroll axis (pages are centred)
     */
    public float getSecondaryPageOffset(int pageIndex, float zoom) {
        SizeF pageSize = getPageSize(pageIndex);
        if (vertical) {
            return zoom * (getMaxPageWidth() - pageSize.getWidth()) / 2;
        }
        return zoom * (getMaxPageHeight() - pageSize.getHeight()) / 2;
    }

    /**
     * @return the page at a position along the scroll axis; a position in the spacing between
     * two pages belongs to the nearer one
     */
    public int getPageAtOffset(float offset, float zoom) {
        int currentPage = 0;
        for (int i = 0; i < pagesCount; i++) {
            float off = pageOffsets.get(i) * zoom - getPageSpacing(i, zoom) / 2f;
            if (off >= offset) {
                break;
            }
            currentPage++;
        }
        return --currentPage >= 0 ? currentPage : 0;
    }

    /**
     * @return the page number limited to the pages there are
     */
    public int determineValidPageNumberFrom(int userPage) {
        if (userPage <= 0) {
            return 0;
        }
        if (userPage >= pagesCount) {
            return pagesCount - 1;
        }
        return userPage;
    }

    /**
     * Opens the page in the engine once; later calls for the same page do nothing.
     *
     * @throws PageOpenException when the engine cannot open it
     */
    public boolean openPage(int pageIndex) throws PageOpenException {
        int docPage = documentPage(pageIndex);
        if (docPage < 0) {
            return false;
        }
        synchronized (lock) {
            if (openedPages.indexOfKey(docPage) < 0) {
                try {
                    PDFPage page = pdfCoreTool.getSelectPageInfo(pdfDocument, docPage, true);
                    if (page == null || page.nativePagesPtr == 0) {
                        throw new IllegalStateException("page " + docPage + " has no handle");
                    }
                    openedPages.put(docPage, true);
                    return true;
                } catch (Exception e) {
                    openedPages.put(docPage, false);
                    throw new PageOpenException(pageIndex, e);
                }
            }
            return false;
        }
    }

    public boolean pageHasError(int pageIndex) {
        int docPage = documentPage(pageIndex);
        synchronized (lock) {
            return !openedPages.get(docPage, false);
        }
    }

    /**
     * Renders the whole page at bounds.width() x bounds.height() with its top left at
     * (bounds.left, bounds.top) of the bitmap.
     */
    public void renderPageBitmap(Bitmap bitmap, int pageIndex, Rect bounds, boolean annotationRendering) {
        int docPage = documentPage(pageIndex);
        pdfCoreTool.renderPageBitmap(pdfDocument, bitmap, docPage, bounds.left, bounds.top,
                bounds.width(), bounds.height(), annotationRendering);
    }

    /**
     * The paragraph boxes of text editing are laid out for the old page sizes: drop them, so they
     * are read again for the new layout.
     */
    public void refreshEditPara() {
        Map<Integer, ?> paraInfo = EditTextTaskTool.getInstance().getParaInfo();
        if (paraInfo != null) {
            paraInfo.clear();
        }
    }

    /**
     * Closes the document (saving it to path first when save is set) off the UI thread, then tells
     * the view's listener that it is closed.
     */
    public void dispose(PDFView pdfView, boolean save, String path) {
        final Callbacks callbacks = pdfView.callbacks;
        BackgroundThread.cancelTasks();
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (save) {
                    pdfCoreTool.saveDocument(pdfDocument.getNativeDocInstance(), path);
                }
                pdfCoreTool.closeDocument(pdfDocument);
                pdfView.post(callbacks::callOnPDFClosed);
            }
        });
    }

    public PDFDocument getPdfDocument() {
        return pdfDocument;
    }

    public void setPdfDocument(PDFDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public void setPageFitType(FitType pageFitType) {
        this.pageFitType = pageFitType;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void setSpacingPx(int spacingPx) {
        this.spacingPx = spacingPx;
    }

    public void setAutoSpacing(boolean autoSpacing) {
        this.autoSpacing = autoSpacing;
    }

    public void setFitEachPage(boolean fitEachPage) {
        this.fitEachPage = fitEachPage;
    }
}
