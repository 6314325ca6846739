/*
 * A base class whose hook methods a subclass can override one at a time. Each hook takes a source,
 * subscription, error or operator and hands back the value to use in its place.
 */
package unnamed;

/**
 * Deprecated hooks that return their argument unchanged; subclasses may override them.
 */
public abstract class SingleStreamHook {

    public SingleStreamHook() {
    }

    /**
     * Only the second argument is returned; source is not read.
     */
    @Deprecated
    public <T> EventStream.Source<T> onSubscribeAssembly(SingleValueStream<? extends T> source, EventStream.Source<T> observer) {
        return observer;
    }

    @Deprecated
    public <T> StreamSubscription onCompletableAssembly(StreamSubscription source) {
        return source;
    }

    @Deprecated
    public <T> Throwable onErrorAssembly(Throwable e) {
        return e;
    }

    @Deprecated
    public <T> SingleValueStream.Source<T> onSingleSubscribe(SingleValueStream.Source<T> observer) { return observer; }

    @Deprecated
    public <T, R> EventStream.Operator<? extends R, ? super T> onOperatorAssembly(EventStream.Operator<? extends R, ? super T> observer) {
        return observer;
    }

}
