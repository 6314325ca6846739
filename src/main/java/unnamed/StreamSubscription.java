package unnamed;

/**
 * A subscription to a stream with no items.
 */
public interface StreamSubscription {
}
