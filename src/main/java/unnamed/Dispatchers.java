/*
 * Wraps an Executor and offers four factories: posting to the main looper, a fixed pool sized to
 * the processor count, a cached pool, and a single worker thread. Each factory call creates a new
 * executor, and the pool factories also create new threads, so an instance should be kept rather
 * than made again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where a PdfEngine runs its work: the main thread, or a pool for converting, file or io work.
 */
public final class Dispatchers implements Executor {
    public final Executor executor;

    public Dispatchers(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public static Dispatchers mainDispatcher() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Dispatchers(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        });
    }

    public static Dispatchers convertDispatcher() {
        // Math.max keeps at least one thread even if availableProcessors reports fewer.
        return new Dispatchers(Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors())));
    }

    public static Dispatchers ioDispatcher() {
        return new Dispatchers(Executors.newCachedThreadPool());
    }

    public static Dispatchers fileDispatcher() {
        // One thread runs file tasks one at a time, in the order they were submitted.
        return new Dispatchers(Executors.newSingleThreadExecutor());
    }
}
