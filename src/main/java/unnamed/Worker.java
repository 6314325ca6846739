package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks for one user of a Scheduler; disposing it drops its pending tasks.
 */
public abstract class Worker implements Disposable {
    public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);
}
