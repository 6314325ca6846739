package com.lannorel.pdf.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * A rendered tile of a page: the bitmap, the part of the page it covers (0..1 of the page) and
 * whether it is a thumbnail or a refresh after an edit.
 */
public class PagePart {

    private final int page;
    private final Bitmap renderedBitmap;
    private final RectF pageRelativeBounds;
    private final boolean thumbnail;
    private int cacheOrder;
    private boolean edit;

    public PagePart(int page, Bitmap renderedBitmap, RectF pageRelativeBounds, boolean thumbnail, int cacheOrder) {
        this.page = page;
        this.renderedBitmap = renderedBitmap;
        this.pageRelativeBounds = pageRelativeBounds;
        this.thumbnail = thumbnail;
        this.cacheOrder = cacheOrder;
    }

    public int getPage() {
        return page;
    }

    public Bitmap getRenderedBitmap() {
        return renderedBitmap;
    }

    public RectF getPageRelativeBounds() {
        return pageRelativeBounds;
    }

    public boolean isThumbnail() {
        return thumbnail;
    }

    public int getCacheOrder() {
        return cacheOrder;
    }

    public void setCacheOrder(int cacheOrder) {
        this.cacheOrder = cacheOrder;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /** Two parts are the same tile when page and bounds match. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PagePart)) {
            return false;
        }
        PagePart part = (PagePart) obj;
        return part.page == page && part.pageRelativeBounds.equals(pageRelativeBounds);
    }

    @Override
    public int hashCode() {
        return page * 31 + pageRelativeBounds.hashCode();
    }
}
