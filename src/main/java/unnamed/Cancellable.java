package unnamed;

/**
 * Something whose work can be cancelled; AtomicDisposable calls it at most once.
 */
public interface Cancellable {
    void cancel() throws Exception;
}
