package unnamed;

/**
 * Holds the listener a PdfEngine reports its progress to (null for none).
 */
public final class ProgressTracker {
    public final ProgressListener listener;

    public ProgressTracker(ProgressListener listener) {
        this.listener = listener;
    }

    public interface ProgressListener {
    }
}
