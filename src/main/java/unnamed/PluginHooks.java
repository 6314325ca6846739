/*
 * Keeps process-wide, replaceable hook slots that can swap reactive sources, consumers, operators
 * and errors at assembly or subscribe time. Each apply method copies one volatile slot into a
 * local, calls it if set, and otherwise returns its input unchanged. Loading the class runs
 * initHooks, which fills the slots with delegates that look up the current providers from
 * Plugins.get() on every call, then runs initObservableHooks for the last three slots. Errors that
 * have nowhere to go pass through reportUndeliverable, which falls back to the current thread's
 * uncaught exception handler.
 */
package unnamed;

import java.io.PrintStream;

public final class PluginHooks {
    /**
     * Subscribe-time hooks receive the source and the consumer subscribing to it, and return the
     * consumer that will actually be used.
     */
    public static volatile BiFunction<Observable, Observable.Observer, Observable.Observer> observableSubscribeHook;
    public static volatile BiFunction<Flowable, Flowable.Subscriber, Flowable.Subscriber> flowableSubscribeHook;
    public static volatile BiFunction<Completable, Completable.CompletableSource, Completable.CompletableSource> completableSubscribeHook;
    /**
     * Assembly hooks return the instance callers keep in place of the one just built;
     * maybeOnAssembly holds the Single function and is read by applySingleOnAssembly, while
     * observableOnAssembly feeds applyMaybeOnAssembly.
     */
    public static volatile Function<Single, Single> maybeOnAssembly;
    public static volatile Function<Maybe, Maybe> observableOnAssembly;
    public static volatile Function<Maybe, Maybe> singleOnAssembly;
    /**
     * Error hooks map a throwable to the throwable to propagate instead.
     */
    public static volatile Function<Throwable, Throwable> errorHook;

    public static volatile Function<Throwable, Throwable> completableErrorHook;
    public static volatile Function<Throwable, Throwable> sideEffectErrorHook;

    public static volatile Function<Observable.Operator, Observable.Operator> connectableHook;
    public static volatile Function<Observable.Operator, Observable.Operator> flowableOperatorHook;

    public static volatile Function<Completable.CompletableOperator, Completable.CompletableOperator> parallelOnAssembly;
    public static volatile Function<Completable.CompletableSource, Completable.CompletableSource> completableOnAssembly;
    public static volatile Function<Flowable.Subscriber, Flowable.Subscriber> flowableOnAssembly;

    /**
     * Receives errors that cannot be delivered to a consumer; reportUndeliverable falls back to
     * the uncaught handler when this is null or throws.
     */
    public static volatile Consumer<Throwable> undeliverableErrorHandler;

    public static volatile Function<Observable.Observer, Observable.Observer> observableHook;

    public static <T> Flowable.Subscriber<T> applyFlowableOnAssembly(Flowable.Subscriber<T> subscriber) {
        // Copying the volatile field once means a concurrent reset between the null check and the
        // call cannot cause a NullPointerException, and both steps see the same hook.
        Function<Flowable.Subscriber, Flowable.Subscriber> hook = PluginHooks.flowableOnAssembly;
        // The hook works on raw types, so its result is cast back, unchecked, to the caller's
        // element type.
        return hook != null ? (Flowable.Subscriber<T>) hook.apply(subscriber) : subscriber;
    }

    /**
     * A successful handler call returns at once; with no handler set, the error goes straight to
     * reportUncaught.
     */
    public static void reportUndeliverable(Throwable th) {
        Consumer<Throwable> errorHandler = undeliverableErrorHandler;
        if (errorHandler != null) {
            try {
                errorHandler.accept(th);
                return;
            } catch (Throwable th2) {
                PrintStream printStream = System.err;
                printStream.println("The onError handler threw an Exception. It shouldn't. => " + th2.getMessage());
                th2.printStackTrace();
                // After the handler's own failure is reported, control leaves the catch block and
                // falls through, so the original error is reported as well and the uncaught
                // handler runs twice.
                reportUncaught(th2);
            }
        }
        reportUncaught(th);
    }

    public static Throwable applyErrorHook(Throwable th) {
        Function<Throwable, Throwable> hook = errorHook;
        return hook != null ? hook.apply(th) : th;
    }

    /**
     * Reads the observableOnAssembly slot, which initHooks points at the observable hooks'
     * onMaybeAssembly.
     */
    public static Maybe applyMaybeOnAssembly(Maybe maybe) {
        Function<Maybe, Maybe> hook = observableOnAssembly;
        return hook != null ? hook.apply(maybe) : maybe;
    }

    public static <T> Observable.Observer<T> applyObservableSubscribe(Observable<T> observable, Observable.Observer<T> observer) {
        BiFunction<Observable, Observable.Observer, Observable.Observer> hook = observableSubscribeHook;
        return hook != null ? hook.apply(observable, observer) : observer;
    }

    /**
     * Reads the maybeOnAssembly slot, whose default forwards to the single hooks'
     * onSingleAssembly.
     */
    public static Single applySingleOnAssembly(Single single) {
        Function<Single, Single> hook = maybeOnAssembly;
        return hook != null ? hook.apply(single) : single;
    }

    public static void reportUncaught(Throwable th) {
        Thread currentThread = Thread.currentThread();
        // When no handler was set on the thread, Thread.getUncaughtExceptionHandler returns the
        // thread's ThreadGroup, so the error still reaches a handler.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
    }

    public static <T> Observable.Observer<T> applyObservableHook(Observable.Observer<T> observer) {
        Function<Observable.Observer, Observable.Observer> hook = observableHook;
        return hook != null ? (Observable.Observer<T>) hook.apply(observer) : observer;
    }

    public static Completable.CompletableSource applyCompletableOnAssembly(Completable.CompletableSource completableSource) {
        Function<Completable.CompletableSource, Completable.CompletableSource> hook = completableOnAssembly;
        return hook != null ? hook.apply(completableSource) : completableSource;
    }

    static {
        // Runs once when the class loads, so every slot the init methods set already holds a
        // delegate before any apply method can read it.
        initHooks();
    }

    /**
     * Calling this again resets each slot it assigns to the default delegate and drops any hook
     * set since then. The delegates call Plugins.get() on each invocation, so they use whatever
     * providers it returns at that moment, not at init time.
     */
    public static void initHooks() {
        undeliverableErrorHandler = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                Plugins.get().getErrorHandler().accept(th);
            }
        };

        observableSubscribeHook = new BiFunction<Observable, Observable.Observer, Observable.Observer>() {
            @Override
            public Observable.Observer apply(Observable observable, Observable.Observer observer) {
                return Plugins.get().getObservableHooks().onObservableSubscribe(observable, observer);
            }
        };

        observableOnAssembly = new Function<Maybe, Maybe>() {
            @Override
            public Maybe apply(Maybe maybe) {
                return Plugins.get().getObservableHooks().onMaybeAssembly(maybe);
            }
        };

        flowableSubscribeHook = new BiFunction<Flowable, Flowable.Subscriber, Flowable.Subscriber>() {
            @Override
            public Flowable.Subscriber apply(Flowable flowable, Flowable.Subscriber subscriber) {
                AssemblyHooks flowableHooks = Plugins.get().getFlowableHooks();
                // When the flowable hooks provider is the very instance returned by
                // SecP224K1CurveSingleton.getInstance(), the subscriber is passed through with no
                // wrapping.
                if (flowableHooks == SecP224K1CurveSingleton.getInstance()) {
                    return subscriber;
                }
                // Otherwise the subscriber is wrapped before the provider sees it, and the
                // provider's result is wrapped again on the way out.
                return new FlowableWrapper<>(flowableHooks.onFlowableSubscribe(flowable, new SubscriberWrapper<>(subscriber)));
            }
        };

        singleOnAssembly = new Function<Maybe, Maybe>() {
            @Override
            public Maybe apply(Maybe maybe) {
                return Plugins.get().getFlowableHooks().onMaybeAssembly(maybe);
            }
        };

        completableSubscribeHook = new BiFunction<Completable, Completable.CompletableSource, Completable.CompletableSource>() {
            @Override
            public Completable.CompletableSource apply(Completable completable, Completable.CompletableSource completableSource) {
                return Plugins.get().getCompletableHooks().onCompletableSubscribe(completable, completableSource);
            }
        };

        maybeOnAssembly = new Function<Single, Single>() {
            @Override
            public Single apply(Single single) {
                return Plugins.get().getSingleHooks().onSingleAssembly(single);
            }
        };

        errorHook = new Function<Throwable, Throwable>() {
            @Override
            public Throwable apply(Throwable th) {
                return Plugins.get().getObservableHooks().onErrorAssembly(th);
            }
        };

        connectableHook = new Function<Observable.Operator, Observable.Operator>() {
            @Override
            public Observable.Operator apply(Observable.Operator operator) {
                return Plugins.get().getObservableHooks().onOperatorAssembly(operator);
            }
        };

        completableErrorHook = new Function<Throwable, Throwable>() {
            @Override
            public Throwable apply(Throwable th) {
                return Plugins.get().getFlowableHooks().onErrorAssembly(th);
            }
        };

        flowableOperatorHook = new Function<Observable.Operator, Observable.Operator>() {
            @Override
            public Observable.Operator apply(Observable.Operator operator) {
                return Plugins.get().getFlowableHooks().onOperatorAssembly(operator);
            }
        };

        sideEffectErrorHook = new Function<Throwable, Throwable>() {
            @Override
            public Throwable apply(Throwable th) {
                return Plugins.get().getCompletableHooks().onErrorAssembly(th);
            }
        };

        parallelOnAssembly = new Function<Completable.CompletableOperator, Completable.CompletableOperator>() {
            @Override
            public Completable.CompletableOperator apply(Completable.CompletableOperator completableOperator) {
                return Plugins.get().getCompletableHooks().onOperatorAssembly(completableOperator);
            }
        };

        // Called last, so one initHooks call also sets observableHook, flowableOnAssembly and
        // completableOnAssembly.
        initObservableHooks();
    }

    /**
     * Can be called alone to reset just these three assembly slots without touching the ones
     * initHooks assigns directly.
     */
    public static void initObservableHooks() {
        observableHook = new Function<Observable.Observer, Observable.Observer>() {
            @Override
            public Observable.Observer apply(Observable.Observer observer) {
                return Plugins.get().getObservableHooks().onObservableAssembly(observer);
            }
        };

        flowableOnAssembly = new Function<Flowable.Subscriber, Flowable.Subscriber>() {
            @Override
            public Flowable.Subscriber apply(Flowable.Subscriber subscriber) {
                return Plugins.get().getFlowableHooks().onFlowableAssembly(subscriber);
            }
        };

        completableOnAssembly = new Function<Completable.CompletableSource, Completable.CompletableSource>() {
            @Override
            public Completable.CompletableSource apply(Completable.CompletableSource completableSource) {
                return Plugins.get().getCompletableHooks().onCompletableAssembly(completableSource);
            }
        };
    }
}
