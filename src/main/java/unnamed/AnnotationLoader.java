package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A source of items run on one scheduler and delivered on another (a small reactive stream):
 * create or load it, choose the schedulers, then subscribe; disposing stops delivery.
 */
public class AnnotationLoader<T> {
    public final ItemSource<T> source;
    public Scheduler subscribeScheduler;
    public Scheduler observeScheduler;

    public AnnotationLoader(ItemSource<T> source) {
        this.source = source;
    }

    public static <T> AnnotationLoader<T> create(ItemSource<T> source) {
        return new AnnotationLoader<>(source);
    }

    public static <T> AnnotationLoader<T> load(ItemSource<T> source) {
        return new AnnotationLoader<>(source);
    }

    public AnnotationLoader<T> subscribeOn(Scheduler scheduler) {
        subscribeScheduler = scheduler;
        return this;
    }

    public AnnotationLoader<T> observeOn(Scheduler scheduler) {
        observeScheduler = scheduler;
        return this;
    }

    public Disposable subscribe(final Consumer<T> onNext, final Consumer<Throwable> onError) {
        final AtomicBoolean disposed = new AtomicBoolean();
        final ItemEmitter<T> emitter = new ItemEmitter<T>() {
            @Override
            public void onNext(T item) {
                deliver(() -> onNext.accept(item));
            }

            @Override
            public void onError(Throwable error) {
                deliver(() -> onError.accept(error));
            }

            @Override
            public void onComplete() {
            }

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
                source.subscribe(emitter);
            } catch (Throwable e) {
                emitter.onError(e);
            }
        };
        if (subscribeScheduler == null) {
            work.run();
        } else {
            subscribeScheduler.scheduleDirect(work, 0, TimeUnit.MILLISECONDS);
        }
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
}
