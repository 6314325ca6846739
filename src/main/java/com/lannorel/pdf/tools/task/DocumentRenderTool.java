package com.lannorel.pdf.tools.task;

import android.graphics.RectF;

import com.lannorel.pdf.manager.BitmapCacheManager;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides what to render at the current position and zoom of a PDFView: a small thumbnail of
 * each visible page and, over it, the visible tiles of the page at full resolution. Each tile
 * already in the cache is kept; the others are handed to RenderBitmapTaskTool.
 */
public class DocumentRenderTool {

    /** tile edge in pixels at the current zoom */
    private static final float PART_SIZE = 256;
    /** thumbnail size relative to the page at zoom 1 */
    private static final float THUMBNAIL_RATIO = 0.3f;

    private final PDFView pdfView;
    private int cacheOrder;

    public DocumentRenderTool(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /**
     * A page at least partly on screen, and the part of it that shows (0..1 of the page).
     */
    public static class RenderRange {
        private final int page;
        private final RectF visibleBounds;

        RenderRange(int page, RectF visibleBounds) {
            this.page = page;
            this.visibleBounds = visibleBounds;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * @param preload also count the pages within one view length before and after the view
     */
    public List<RenderRange> getVisiblePage(boolean preload) {
        List<RenderRange> ranges = new ArrayList<>();
        PDFLayoutManager layout = pdfView.pdfLayoutManager;
        if (layout == null) {
            return ranges;
        }
        float zoom = pdfView.getZoom();
        boolean vertical = pdfView.isSwipeVertical();
        float viewLeft = -pdfView.getCurrentXOffset();
        float viewTop = -pdfView.getCurrentYOffset();
        float viewRight = viewLeft + pdfView.getWidth();
        float viewBottom = viewTop + pdfView.getHeight();
        if (preload) {
            if (vertical) {
                viewTop -= pdfView.getHeight();
                viewBottom += pdfView.getHeight();
            } else {
                viewLeft -= pdfView.getWidth();
                viewRight += pdfView.getWidth();
            }
        }
        for (int page = 0; page < layout.getPagesCount(); page++) {
            SizeF size = layout.getScaledPageSize(page, zoom);
            if (size.getWidth() <= 0 || size.getHeight() <= 0) {
                continue;
            }
            float left = vertical ? layout.getSecondaryPageOffset(page, zoom) : layout.getPageOffset(page, zoom);
            float top = vertical ? layout.getPageOffset(page, zoom) : layout.getSecondaryPageOffset(page, zoom);
            float right = left + size.getWidth();
            float bottom = top + size.getHeight();
            if (right <= viewLeft || left >= viewRight || bottom <= viewTop || top >= viewBottom) {
                continue;
            }
            RectF visible = new RectF(
                    Math.max(0, (viewLeft - left) / size.getWidth()),
                    Math.max(0, (viewTop - top) / size.getHeight()),
                    Math.min(1, (viewRight - left) / size.getWidth()),
                    Math.min(1, (viewBottom - top) / size.getHeight()));
            ranges.add(new RenderRange(page, visible));
        }
        return ranges;
    }

    /**
     * Renders what is missing for the pages on screen.
     */
    public void loadPages() {
        cacheOrder = 1;
        for (RenderRange range : getVisiblePage(false)) {
            loadThumbnail(range.page);
            loadRange(range, false);
        }
    }

    /**
     * Renders the pages on screen again, replacing their tiles (after a content edit).
     */
    public void refreshPages() {
        cacheOrder = 1;
        for (RenderRange range : getVisiblePage(false)) {
            loadRange(range, true);
        }
    }

    /**
     * Renders the visible part of one page again, replacing its tiles (after an annotation change).
     */
    public void refreshPagesAnno(int page) {
        cacheOrder = 1;
        for (RenderRange range : getVisiblePage(false)) {
            if (range.page == page) {
                loadRange(range, true);
            }
        }
    }

    /**
     * Reads the paragraph boxes of the pages on screen, for text editing.
     */
    public void loadEditorParaRect() {
        List<RenderRange> ranges = getVisiblePage(false);
        int[] pages = new int[ranges.size()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = ranges.get(i).page;
        }
        EditTextTaskTool.getInstance().deal(pdfView, pages);
    }

    private void loadThumbnail(int page) {
        BitmapCacheManager cache = pdfView.bitmapCacheManager;
        SizeF size = pdfView.pdfLayoutManager.getPageSize(page);
        RectF all = new RectF(0, 0, 1, 1);
        if (cache.containsThumbnail(page, all)) {
            return;
        }
        RenderBitmapTaskTool.getInstance().deal(new RenderBitmapTaskTool.RenderingTask(
                size.getWidth() * THUMBNAIL_RATIO, size.getHeight() * THUMBNAIL_RATIO, all, page, true,
                0, pdfView.isBestQuality(), pdfView.isAnnotationRendering(), false), pdfView);
    }

    private void loadRange(RenderRange range, boolean edit) {
        SizeF size = pdfView.pdfLayoutManager.getScaledPageSize(range.page, pdfView.getZoom());
        float partWidth = Math.min(1, PART_SIZE / size.getWidth());
        float partHeight = Math.min(1, PART_SIZE / size.getHeight());
        int firstCol = (int) Math.floor(range.visibleBounds.left / partWidth);
        int lastCol = (int) Math.ceil(range.visibleBounds.right / partWidth);
        int firstRow = (int) Math.floor(range.visibleBounds.top / partHeight);
        int lastRow = (int) Math.ceil(range.visibleBounds.bottom / partHeight);
        for (int row = firstRow; row < lastRow; row++) {
            for (int col = firstCol; col < lastCol; col++) {
                RectF bounds = new RectF(col * partWidth, row * partHeight,
                        Math.min(1, (col + 1) * partWidth), Math.min(1, (row + 1) * partHeight));
                if (bounds.width() <= 0 || bounds.height() <= 0) {
                    continue;
                }
                int order = cacheOrder++;
                if (!edit && pdfView.bitmapCacheManager.upPartIfContained(range.page, bounds, order)) {
                    continue;
                }
                RenderBitmapTaskTool.getInstance().deal(new RenderBitmapTaskTool.RenderingTask(
                        bounds.width() * size.getWidth(), bounds.height() * size.getHeight(), bounds, range.page,
                        false, order, pdfView.isBestQuality(), pdfView.isAnnotationRendering(), edit), pdfView);
            }
        }
    }
}
