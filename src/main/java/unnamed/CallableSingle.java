/*
 * Runs a Callable once per subscriber and reports the outcome: a null result completes empty, a
 * non-null one succeeds, and a throw is an error. The same Callable can also be invoked directly
 * through call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends OptionalSource<T>
                                             implements Callable<T> {

    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(OptionalObserver<? super T> observer) {
        Disposable d = DisposableFactory.create();
        // The observer gets the disposable before the call so it can cancel first. If it disposes
        // during the call, the value is dropped and a thrown error goes to ErrorLogger instead.
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        T value;
        try {
            value = callable.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
            	ErrorLogger.log(e);
            }
            return;
        }
        if (d.isDisposed()) {
            return;
        }
        if (value == null) {
            observer.onComplete();
        } else {
            observer.onSuccess(value);
        }
    }

    @Override
    public T call() throws Exception {
        return callable.call();
    }
}
