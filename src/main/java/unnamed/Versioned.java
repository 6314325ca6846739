package unnamed;

/**
 * A quirk or rule that reports the version it was written for.
 */
public interface Versioned {
    int getVersion();
}
