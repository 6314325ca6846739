/*
 * Runs tasks after a delay on one shared pool of two scheduled threads, and returns a handle that
 * cancels each task. A worker sends its tasks through scheduleDirect but wraps each one in a check
 * of its own flag. Disposing a worker therefore skips its tasks that have not started, and leaves
 * their futures uncancelled.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on background threads (for disk and database reads).
 */
public class IoScheduler extends Scheduler {
    public static final IoScheduler INSTANCE = new IoScheduler();
    /**
     * The pool has two threads, and every caller shares them through INSTANCE.
     */
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

    public static IoScheduler getInstance() {
        return INSTANCE;
    }

    public static IoScheduler io() {
        return INSTANCE;
    }

    public static IoScheduler get() {
        return INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        final Future<?> future = executor.schedule(run, delay, unit);
        return new Disposable() {
            @Override
            public void dispose() {
                // false lets a task that is already running finish instead of interrupting it.
                future.cancel(false);
            }

            @Override
            public boolean isDisposed() {
                // Only cancellation counts, so a task that has run to completion still reports
                // false.
                return future.isCancelled();
            }
        };
    }

    @Override
    public Worker createWorker() {
        return new Worker() {
            // volatile lets a pool thread see a dispose() made on another thread.
            public volatile boolean disposed;

            @Override
            public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                return scheduleDirect(() -> {
                    // The flag is read when the task starts, so a task already running when
                    // dispose() is called runs to its end.
                    if (!disposed) {
                        run.run();
                    }
                }, delay, unit);
            }

            @Override
            public void dispose() {
                disposed = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}
