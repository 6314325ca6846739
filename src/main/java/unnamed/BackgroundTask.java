package unnamed;

/**
 * The personal tab's name for {@link TaskExecutor}; TaskCallback is its Task.
 */
public class BackgroundTask extends TaskExecutor {

    public abstract static class TaskCallback<T> extends TaskExecutor.Task<T> {
    }
}
