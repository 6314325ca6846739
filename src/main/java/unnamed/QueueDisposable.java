package unnamed;

/**
 * A Disposable that is also a queue an operator can fuse with.
 */
public interface QueueDisposable<T> extends Disposable {
    int requestFusion(int mode);

    boolean offer(T value);

    boolean isEmpty();

    void clear();
}
