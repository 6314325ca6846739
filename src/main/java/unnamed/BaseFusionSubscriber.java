/*
 * Relays events from an upstream source to a downstream Observer and exposes itself to that
 * downstream as a fusable queue. onSubscribe checks and stores the upstream Disposable, keeps it
 * as a queue if it is one, then hands this object downstream and runs the afterSubscribe hook. A
 * done flag lets only the first terminal event through. Queue calls go to the upstream queue.
 * onNext, poll and requestFusion are left to subclasses.
 */
package unnamed;

public abstract class BaseFusionSubscriber<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;
    public Disposable upstream;
    public QueueDisposable<T> queueDisposable;
    public int sourceMode;
    public boolean done;


    public BaseFusionSubscriber(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * 订阅时是否通知下游
     *
     * @return 是否可以继续
     */
    public boolean shouldNotifyDownstream() {
        return true;
    }

    public void afterSubscribe() {
    }


    public final int tryFuse(int mode) {
        QueueDisposable<T> qd = queueDisposable;
        // Fusion is asked of the upstream only when it offered a queue and bit 4 of mode is clear;
        // otherwise the result is 0 and sourceMode is left as it was.
        if (qd != null && (mode & 4) == 0) {
            int m = qd.requestFusion(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }


    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }


    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription, so the steps below run at most once.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            if (disposable instanceof QueueDisposable) {
                queueDisposable = (QueueDisposable<T>) disposable;
            }
            // If a subclass returns false here, the downstream never gets onSubscribe and
            // afterSubscribe is skipped.
            if (shouldNotifyDownstream()) {
                downstream.onSubscribe(this);
                afterSubscribe();
            }
        }
    }

    public final void fail(Throwable throwable) {
        // Fatal throwables are rethrown at once; others cancel the upstream first and then go
        // through onError, so its done guard still applies.
        Exceptions.throwIfFatal(throwable);
        upstream.dispose();
        onError(throwable);
    }


    @Override
    public void clear() {
        // clear and isEmpty need queueDisposable to be set, which happens only when the upstream
        // Disposable was a QueueDisposable.
        queueDisposable.clear();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return queueDisposable.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
