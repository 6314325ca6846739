package unnamed;

/**
 * Whether a pooled object is in its pool, so use after release can be told.
 */
public class PoolState {
    public volatile boolean inPool;

    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }
}
