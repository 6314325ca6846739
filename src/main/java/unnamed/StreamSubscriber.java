package unnamed;

/**
 * Receives items, then an error or completion. A subscriber built on another one shares its
 * downstream.
 */
public abstract class StreamSubscriber<T> {
    public final StreamSubscriber<?> subscriber;

    public StreamSubscriber() {
        this(null);
    }

    public StreamSubscriber(StreamSubscriber<?> subscriber) {
        this.subscriber = subscriber;
    }

    public abstract void onNext(T t);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}
