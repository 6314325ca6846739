package unnamed;

/**
 * An annotation the reader is asked to point at on its return: getType() is its page index and
 * getEndTime() its annotation handle.
 */
public interface PendingAnnotation {
    int getType();

    long getEndTime();
}
