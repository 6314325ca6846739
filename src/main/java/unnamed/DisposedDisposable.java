package unnamed;

/**
 * The shared Disposable that is disposed from the start.
 */
public enum DisposedDisposable implements Disposable {
    INSTANCE;

    public static Disposable instance() {
        return INSTANCE;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
