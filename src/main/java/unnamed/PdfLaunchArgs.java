package unnamed;

/**
 * Sends the reader to an annotation of the list; changed annotations make it redraw its pages.
 */
public class PdfLaunchArgs extends PendingAction {
    public boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setAnnotationsChanged(boolean changed) {
        this.recycle = changed;
    }

    public void setType(int page) {
        setPage(page);
    }

    public void setAnnotation(PendingAnnotation annotation) {
        this.annotation = annotation;
    }
}
