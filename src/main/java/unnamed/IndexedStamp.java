/*
 * Immutable record of an index, a count and a long stamp, all fixed at construction.
 */
package unnamed;

public class IndexedStamp {
    public final int index;
    public final int count;
    public final long stamp;

    public IndexedStamp(int index, int count, long stamp) {
        this.index = index;
        this.count = count;
        this.stamp = stamp;
    }
}
