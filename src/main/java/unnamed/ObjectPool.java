package unnamed;

/**
 * A pool of objects of one type: get hands one out, recycle returns it.
 */
public interface ObjectPool<T> {
    T get();

    int getSize();

    Class<T> getType();

    void recycle();
}
