package unnamed;

/**
 * Wraps a subscriber before the flowable hooks see it.
 */
public class SubscriberWrapper<T> implements Flowable.Subscriber<T> {
    public final Flowable.Subscriber<T> actual;

    public SubscriberWrapper(Flowable.Subscriber<T> actual) {
        this.actual = actual;
    }
}
