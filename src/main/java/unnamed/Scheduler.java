package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks, directly or through a Worker.
 */
public abstract class Scheduler {
    public abstract Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit);

    public abstract Worker createWorker();
}
