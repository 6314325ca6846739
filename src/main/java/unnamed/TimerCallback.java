package unnamed;

/**
 * Called by TaskRunner.schedule when its delay has passed.
 */
public interface TimerCallback<T> {
    void onTick(T t);
}
