package unnamed;

/**
 * Creates a fresh Disposable that is not yet disposed and does nothing when disposed.
 */
public final class DisposableFactory {
    public static Disposable create() {
        return new DisposeRunnable(new Task() {
            @Override
            public void run() {
            }
        });
    }
}
