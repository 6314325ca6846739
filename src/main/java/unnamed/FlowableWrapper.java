package unnamed;

/**
 * Wraps the subscriber the flowable hooks return.
 */
public class FlowableWrapper<T> implements Flowable.Subscriber<T> {
    public final Flowable.Subscriber<T> actual;

    public FlowableWrapper(Flowable.Subscriber<T> actual) {
        this.actual = actual;
    }
}
