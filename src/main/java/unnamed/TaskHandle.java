package unnamed;

/**
 * A running task of the reader that can be cancelled.
 */
public interface TaskHandle extends Disposable {
}
