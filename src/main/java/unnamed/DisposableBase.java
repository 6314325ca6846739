package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a resource until disposed; the first dispose hands it to onDisposed, later ones do nothing.
 */
public abstract class DisposableBase<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public DisposableBase(T value) {
        super(value);
    }

    public abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        T value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
