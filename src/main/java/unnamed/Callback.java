package unnamed;

/**
 * Called by TaskRunner.runDelayed when its delay has passed.
 */
public interface Callback<T> {
    void onResult(T t);
}
