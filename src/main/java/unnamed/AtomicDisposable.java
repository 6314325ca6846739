/*
 * Holds one Cancellable in an atomic reference and cancels it at most once. The first dispose
 * swaps the reference to null, which makes isDisposed true and turns later calls into no-ops.
 * Cancel errors go to ErrorHandler and ErrorLogger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Cancellable> implements Disposable {

    private static final long serialVersionUID = 5718521705281392066L;


    public AtomicDisposable(Cancellable resource) {
        super(resource);
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }

    @Override
    public void dispose() {
        if (get() != null) {
            Cancellable c = getAndSet(null);
            if (c != null) {
                try {
                    c.cancel();
                } catch (Exception e) {
                    ErrorHandler.onError(e);
                    ErrorLogger.logError(e);
                }
            }
        }
    }

}
