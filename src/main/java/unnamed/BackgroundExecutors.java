package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs work off the calling thread.
 */
public class BackgroundExecutors {

    /**
     * One named thread of the given priority (android.os.Process), ended after keepAliveMs
     * without work.
     */
    public static ExecutorService newThreadPool(final String name, final int priority, int keepAliveMs) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, keepAliveMs, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(), runnable -> new Thread(() -> {
                    Process.setThreadPriority(priority);
                    runnable.run();
                }, name));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Waits at most timeoutMs for the result; a wait that runs out ends as an interrupted one, and
     * a failure of the work is thrown again unchecked.
     */
    public static <T> T submitAndWait(ExecutorService executor, Callable<T> callable, int timeoutMs) throws InterruptedException {
        Future<T> future = executor.submit(callable);
        try {
            return future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    /**
     * Runs the work on executor and hands its result (null if it failed) to reply on the calling
     * thread's looper, or the main looper when the caller has none.
     */
    public static <T> void executeAsync(Executor executor, final Callable<T> callable, final ResultCallback<T> reply) {
        Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        executor.execute(() -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                result = null;
            }
            final T value = result;
            handler.post(() -> reply.onResult(value));
        });
    }
}
