/*
 * Gives each assembly and subscribe point of the stream types a hook that can swap in a wrapped
 * observer, subscriber, source, operator or error. Every method here returns its argument as
 * passed, so with this base class in place streams behave as if no hook were set.
 */
package unnamed;

/**
 * Hooks called when streams are assembled or subscribed; each returns its argument unchanged
 * unless a subclass overrides it.
 */
@SuppressWarnings("rawtypes")
public class AssemblyHooks {
    /**
     * The subscribe hooks also receive the stream being subscribed, so an override can choose its
     * wrapping per stream.
     */
    public Observable.Observer onObservableSubscribe(Observable observable, Observable.Observer observer) {
        return observer;
    }

    public Observable.Observer onObservableAssembly(Observable.Observer observer) {
        return observer;
    }

    public Flowable.Subscriber onFlowableSubscribe(Flowable flowable, Flowable.Subscriber subscriber) {
        return subscriber;
    }

    public Flowable.Subscriber onFlowableAssembly(Flowable.Subscriber subscriber) {
        return subscriber;
    }

    public Completable.CompletableSource onCompletableSubscribe(Completable completable, Completable.CompletableSource source) {
        return source;
    }

    public Completable.CompletableSource onCompletableAssembly(Completable.CompletableSource source) {
        return source;
    }

    public Maybe onMaybeAssembly(Maybe maybe) {
        return maybe;
    }

    public Single onSingleAssembly(Single single) {
        return single;
    }

    public Observable.Operator onOperatorAssembly(Observable.Operator operator) {
        return operator;
    }

    public Completable.CompletableOperator onOperatorAssembly(Completable.CompletableOperator operator) {
        return operator;
    }

    public Throwable onErrorAssembly(Throwable e) {
        return e;
    }
}
