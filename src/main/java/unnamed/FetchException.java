package unnamed;

import java.util.List;

/**
 * A fetch failed; causes holds the failure of each fetcher tried.
 */
public class FetchException extends Exception {
    public final List<Throwable> causes;

    public FetchException(String message, List<Throwable> causes) {
        super(message);
        this.causes = causes;
        for (Throwable cause : causes) {
            addSuppressed(cause);
        }
    }
}
