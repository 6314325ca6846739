package unnamed;

/**
 * Something that can be cancelled, such as a timer from TaskRunner.schedule.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
