package unnamed;

/**
 * A stream of items delivered to StreamSubscribers.
 */
public abstract class EventStream<T> {
    /**
     * Starts delivering items to the subscriber.
     */
    public interface Source<T> {
        void subscribe(StreamSubscriber<? super T> subscriber);
    }

    public interface Operator<R, T> {
    }
}
