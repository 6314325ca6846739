package unnamed;

/**
 * A resource or subscription that can be released once; isDisposed reports whether it was.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
