/*
 * Disposable holder for a Task whose disposal hook executes that task.
 */
package unnamed;

/**
 * Runs the task when disposed.
 */
public final class DisposeRunnable extends DisposableBase<Task>{
  private static final long serialVersionUID = -8219729196779211169L;

  @Override
  public void onDisposed(Task resource) {
    try {
      resource.run();
    } catch (Throwable ex) {
      throw ExceptionUtils.wrap(ex);
    }
  }

  public DisposeRunnable(Task resource) {
    super(resource);
  }
}
