package unnamed;

/**
 * Passes a PdfEngine's progress to its listener, if one is set.
 */
public final class ProgressTracker {
    public final ProgressListener listener;

    public ProgressTracker(ProgressListener listener) {
        this.listener = listener;
    }

    public void onProgress(int percent) {
        if (listener != null) {
            listener.onProgress(percent);
        }
    }

    public interface ProgressListener {
        void onProgress(int percent);
    }
}
