package unnamed;

/**
 * What the reader does when it comes back to the front (PDFActivity.pendingAction): drop its
 * page bitmaps, go to a page (a negative page re-shows the current one), point at an annotation.
 */
public class PendingAction {
    public boolean recycle;
    public boolean hasPage;
    public int page;
    public PendingAnnotation annotation;

    public boolean shouldRecycle() {
        return recycle;
    }

    public boolean hasPage() {
        return hasPage;
    }

    public int getPage() {
        return page;
    }

    public PendingAnnotation getAnnotation() {
        return annotation;
    }

    public void setPage(int page) {
        this.hasPage = true;
        this.page = page;
    }
}
