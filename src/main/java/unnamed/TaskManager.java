/*
 * Collects Disposables so they can all be disposed at once. After dispose, anything added is
 * disposed at once instead of being kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps subscriptions so they can all be disposed together (e.g. when a view goes away).
 */
public class TaskManager implements Disposable {
    public final List<Disposable> tasks = new ArrayList<>();
    public volatile boolean disposed;

    public synchronized void add(Disposable task) {
        // This check runs under the same lock as dispose, so no task can be added after the list
        // has been cleared.
        if (disposed) {
            task.dispose();
        } else {
            tasks.add(task);
        }
    }

    public void execute(Disposable task) {
        add(task);
    }

    public void release() {
        dispose();
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
        for (Disposable task : tasks) {
            task.dispose();
        }
        tasks.clear();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
