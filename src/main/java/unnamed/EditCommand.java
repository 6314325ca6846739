package unnamed;

/**
 * Sent to the reader when the outline screen closes: the target page (-1 keeps the current one).
 */
public class EditCommand extends PendingAction {
    public boolean saveOnExit;
    public boolean closeAfter;

    public void setSaveOnExit(boolean saveOnExit) {
        this.saveOnExit = saveOnExit;
        this.recycle = saveOnExit;
    }

    public void setCloseAfter(boolean closeAfter) {
        this.closeAfter = closeAfter;
    }

    public void setTargetPage(int page) {
        setPage(page);
    }
}
