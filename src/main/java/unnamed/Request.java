package unnamed;

/**
 * A load that can be started, cleared and asked for its state.
 */
public interface Request {
    void begin();

    void clear();

    void recycle();

    boolean isRunning();

    boolean isComplete();

    boolean isFailed();

    boolean isResourceSet();

    boolean hasAnyResourceSet();

    boolean isEquivalentTo(Request other);
}
