/*
 * Builds a chain of loaders, each holding either a source or a mapper over the loader before it.
 * subscribe wraps the callbacks in an emitter and calls run, which walks back up the chain: the
 * first loader subscribes its source, and each later loader maps the items on the way down. All
 * loaders of a chain share one disposed flag, checked just before each delivery, so disposing
 * drops items not yet delivered but does not stop the source.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A source of items run on one scheduler and delivered on another (a small reactive stream):
 * create or load it, add map steps, choose the schedulers, then subscribe; disposing stops
 * delivery. A map step runs where the step before it delivers, so an observeOn between steps
 * moves the following steps to that scheduler; subscribeOn moves the source.
 */
public class AnnotationLoader<T> {
    public final ItemSource<T> source;
    /** For a step made by map: the loader before it and the step applied to its items. */
    public final AnnotationLoader<Object> upstream;
    public final Mapper<Object, T> mapper;
    public Scheduler subscribeScheduler;
    public Scheduler observeScheduler;
    public Task completeAction;

    public AnnotationLoader(ItemSource<T> source) {
        this(source, null, null);
    }

    @SuppressWarnings("unchecked")
    public AnnotationLoader(ItemSource<T> source, AnnotationLoader<?> upstream, Mapper<?, T> mapper) {
        this.source = source;
        // The unchecked casts are sound only because map pairs each upstream with a mapper that
        // takes that upstream's item type.
        this.upstream = (AnnotationLoader<Object>) upstream;
        this.mapper = (Mapper<Object, T>) mapper;
    }

    public static <T> AnnotationLoader<T> create(ItemSource<T> source) {
        return new AnnotationLoader<>(source);
    }

    /** A loader of the one value, then completion. */
    public static AnnotationLoader<Boolean> create(boolean value) {
        return new AnnotationLoader<Boolean>(emitter -> {
            emitter.onNext(value);
            emitter.onComplete();
        });
    }

    public static <T> AnnotationLoader<T> load(ItemSource<T> source) {
        return new AnnotationLoader<>(source);
    }

    public <R> AnnotationLoader<R> map(Mapper<? super T, R> step) {
        // The new loader has no source. Its run subscribes this loader instead and applies the
        // step, with schedulers set on each loader separately.
        return new AnnotationLoader<R>(null, this, step);
    }

    public AnnotationLoader<T> subscribeOn(Scheduler scheduler) {
        subscribeScheduler = scheduler;
        return this;
    }

    public AnnotationLoader<T> observeOn(Scheduler scheduler) {
        observeScheduler = scheduler;
        return this;
    }

    /** Runs the action where the items are delivered, once the source has completed. */
    public AnnotationLoader<T> doOnComplete(Task action) {
        completeAction = action;
        return this;
    }

    public Disposable subscribe(Consumer<T> onNext) {
        return subscribe(onNext, null);
    }

    /** The value goes to onResult, an error's message to error. */
    public Disposable subscribe(final ResultCallback<T> callback) {
        return subscribe(callback::onResult, e -> callback.error(e.getMessage()));
    }

    public Disposable subscribe(final Consumer<T> onNext, final Consumer<Throwable> onError) {
        // This flag is passed up the whole chain through run, so the Disposable returned here
        // stops delivery at every step.
        final AtomicBoolean disposed = new AtomicBoolean();
        run(new ItemEmitter<T>() {
            @Override
            public void onNext(T item) {
                onNext.accept(item);
            }

            @Override
            public void onError(Throwable error) {
                if (onError != null) {
                    onError.accept(error);
                } else {
                    Logger.error(error);
                }
            }

            // Completion reaches the subscriber as nothing, so a caller that needs to know when
            // items end uses doOnComplete.
            @Override
            public void onComplete() {
            }
        }, disposed);
        return new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
    }

    /** Subscribes the source (or the step before) and hands what it gives to downstream. */
    public void run(final ItemEmitter<T> downstream, final AtomicBoolean disposed) {
        final ItemEmitter<T> emitter = new ItemEmitter<T>() {
            @Override
            public void onNext(T item) {
                deliver(() -> downstream.onNext(item));
            }

            @Override
            public void onError(Throwable error) {
                deliver(() -> downstream.onError(error));
            }

            @Override
            public void onComplete() {
                deliver(() -> {
                    // If the complete action throws, downstream gets that error instead of
                    // completion.
                    if (completeAction != null) {
                        try {
                            completeAction.run();
                        } catch (Throwable e) {
                            downstream.onError(e);
                            return;
                        }
                    }
                    downstream.onComplete();
                });
            }

            // Every event goes through here, so the disposed check and the observe scheduler apply
            // alike to items, errors and completion.
            public void deliver(Runnable run) {
                Runnable checked = () -> {
                    if (!disposed.get()) {
                        run.run();
                    }
                };
                if (observeScheduler == null) {
                    checked.run();
                } else {
                    observeScheduler.scheduleDirect(checked, 0, TimeUnit.MILLISECONDS);
                }
            }
        };
        Runnable work = () -> {
            try {
                // A loader with no upstream is a first loader built around a source. One made by
                // map has a null source and always takes the other branch.
                if (upstream == null) {
                    source.subscribe(emitter);
                } else {
                    upstream.run(new ItemEmitter<Object>() {
                        public boolean failed;

                        @Override
                        public void onNext(Object item) {
                            // After a mapping failure or an upstream error, later events from
                            // upstream are ignored, so downstream sees at most one terminal event.
                            if (failed) {
                                return;
                            }
                            T value;
                            try {
                                value = mapper.apply(item);
                            } catch (Throwable e) {
                                failed = true;
                                emitter.onError(e);
                                return;
                            }
                            emitter.onNext(value);
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (!failed) {
                                failed = true;
                                emitter.onError(error);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (!failed) {
                                emitter.onComplete();
                            }
                        }
                    }, disposed);
                }
            } catch (Throwable e) {
                // An exception thrown while subscribing the source or the upstream is turned into
                // an error event rather than escaping to the subscribe caller.
                emitter.onError(e);
            }
        };
        // Without subscribeOn the source runs on the calling thread, and subscribe returns only
        // after the source returns.
        if (subscribeScheduler == null) {
            work.run();
        } else {
            subscribeScheduler.scheduleDirect(work, 0, TimeUnit.MILLISECONDS);
        }
    }
}
