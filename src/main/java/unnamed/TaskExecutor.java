/*
 * Runs Task work on a lazily created shared thread pool and posts each result back to the main
 * thread. The doInBackground result goes to onSuccess on the main looper, while onFinished runs on
 * the worker right after posting, so it may run before onSuccess. Exceptions go to onError
 * instead. After shutdown this instance ignores new tasks and getInstance builds a fresh one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public static volatile TaskExecutor executor_;
    /**
     * Six core and eight maximum threads; extra idle threads end after ten seconds. Once eight
     * threads are busy and six tasks wait, the oldest waiting task is discarded for the new one.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(6, 8, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(6), new ThreadPoolExecutor.DiscardOldestPolicy());
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized TaskExecutor getInstance() {
        if (executor_ == null) {
            executor_ = new TaskExecutor();
        }
        return executor_;
    }

    public <T> void execute(final Task<T> task) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        T t = task.doInBackground();
                        TaskExecutor.dispatchResult(TaskExecutor.this, task, t);
                        task.onFinished(t);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The message passed on may be null.
                        task.onError(e.getMessage());
                    }
                }
            });
        }
    }

    // Drops the tasks still waiting; running ones go on.
    public void clear() {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.getQueue().clear();
        }
    }

    public void shutdown() {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
            // Clearing both references makes execute on this instance a no-op and lets getInstance
            // create a new executor.
            this.executor = null;
            executor_ = null;
        }
    }

    public static void dispatchResult(TaskExecutor taskExecutor, Task task, Object result) {
        taskExecutor.deliverResult(task, result);
    }

    // Hands the result to the task on the main thread.
    public final <T> void deliverResult(final Task<T> task, final T t) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                task.onSuccess(t);
            }
        });
    }

    public static abstract class Task<T> {
        public void onError(String str) {
        }

        public void onFinished(T t) {
        }

        // Tasks override onSuccess or onResult.
        public void onSuccess(T t) {
            onResult(t);
        }

        public void onResult(T t) {
        }

        // Tasks override doInBackground, call, run or runInBackground for their work.
        public T doInBackground() {
            return call();
        }

        public T call() {
            return run();
        }

        public T run() {
            return runInBackground();
        }

        public T runInBackground() {
            return null;
        }
    }
}
