package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Hands work to the main thread. Every form posts, even when called on the main thread, so the
 * work runs after the caller's current step. Consumers are given true. ThreadHelper and
 * MainThreadHelper are other names of this class.
 */
public class TaskRunner {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(final Consumer<Boolean> consumer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                consumer.accept(true);
            }
        });
    }

    public static void postResult(Consumer<Boolean> consumer) {
        runOnMainThread(consumer);
    }

    public static void postToMain(Consumer<Boolean> consumer) {
        runOnMainThread(consumer);
    }

    // The callback gets onResult(true), which hands on to onComplete unless overridden.
    public static void runOnMainThread(final ResultCallback<Boolean> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(true);
            }
        });
    }

    public static void run(ResultCallback<Boolean> callback) {
        runOnMainThread(callback);
    }

    public static void post(ResultCallback<Boolean> callback) {
        runOnMainThread(callback);
    }

    public static void runDelayed(long delayMillis, final Callback<Long> callback) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onResult(0L);
            }
        }, delayMillis);
    }

    /**
     * Calls onTick(0) once after delayMillis unless the returned Disposable is disposed first.
     */
    public static Disposable schedule(long delayMillis, final TimerCallback<Long> callback) {
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                callback.onTick(0L);
            }
        };
        mainHandler.postDelayed(tick, delayMillis);
        return new Disposable() {
            public boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                mainHandler.removeCallbacks(tick);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}
