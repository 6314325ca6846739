package unnamed;

/**
 * SimpleObjectPool under the name ObjectPools uses.
 */
public class SizedPool<T> extends SimpleObjectPool<T> {
    public SizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
