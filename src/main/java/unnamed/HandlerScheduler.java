package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;
    public final boolean async;

    /**
     * @param handler the handler instance to post the tasks to
     * @param async   whether the worker's tasks should be sent with
     *                {@link Message#setAsynchronous(boolean)}
     */
    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        // The task goes through ErrorLogger.onSchedule before wrapping, so the scheduled wrapper
        // runs whatever that call returns.
        run = ErrorLogger.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // toMillis truncates, so a delay of 500 microseconds is posted with no delay.
        handler.postDelayed(scheduled, unit.toMillis(delay));

        return scheduled;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile so a dispose on another thread is seen by schedule's check and re-check.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public void dispose() {
            // The flag is set before removal so a racing schedule call catches it on its re-check
            // and removes its own message.
            disposed = true;
            // Removes only messages whose obj is this worker. Other workers sharing the handler
            // keep their pending tasks.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            if (disposed) {
                return DisposedDisposable.instance();
            }

            run = ErrorLogger.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
            // Uses a Message rather than postDelayed so obj can carry the worker as the removal
            // token.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                // Asynchronous messages are not held back by synchronization barriers on the
                // looper.
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return DisposedDisposable.instance();
            }

            return scheduled;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements
            Runnable, Disposable {

        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Since the runnable is scheduled with the handler there is nothing for us to interrupt if
            // it is running. Calling dispose on the runnable will not stop it in that case.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Errors from the task go to ErrorLogger.onError instead of propagating into the
            // handler's thread.
            try {
                runnable.run();
            } catch (Throwable t) {
                ErrorLogger.onError(t);
            }
        }

    }
}
