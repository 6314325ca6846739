package unnamed;

/**
 * Outcome of a merge, called on the main thread: onSuccess when the merged file is saved, then
 * onFinish whatever the outcome.
 */
public interface PdfOperationListener {
    void onSuccess();

    void onFinish();
}
