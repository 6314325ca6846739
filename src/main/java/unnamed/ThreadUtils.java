/*
 * Helpers for a main-looper handler and single-worker background pools. newThreadPool makes its
 * threads through newThread, so every pool thread carries the executor's name and the highest
 * priority.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
  /**
   * Returns a {@link android.os.Handler} running on the main/UI thread.
   */
  public static Handler mainHandler() {
    // From API 28 the handler is asynchronous, so its messages are not held back by
    // synchronization barriers.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return Api28Impl.createAsync(Looper.getMainLooper());
    }
    return new Handler(Looper.getMainLooper());
  }

  public static Thread newThread(String name, Runnable runnable) {
    Thread thread = new Thread(runnable, name);
    thread.setPriority(Thread.MAX_PRIORITY);
    return thread;
  }

  public static ThreadPoolExecutor newThreadPool(String executorName) {
    ThreadFactory factory = r -> newThread(executorName, r);
    int permits = 1;
    long keepAliveTime = 15;
    // Zero core threads, at most one, and an unbounded queue: tasks run one at a time in
    // submission order, and the idle thread ends after 15 seconds.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, permits,
        keepAliveTime, TimeUnit.SECONDS,
        new LinkedBlockingDeque<>(), factory);
    executor.allowCoreThreadTimeOut(true);
    return executor;
  }

  // Handler.createAsync only exists from API 28 on
  public static class Api28Impl {
    public static Handler createAsync(Looper looper) {
      return Handler.createAsync(looper);
    }
  }
}
