/*
 * Fixed-capacity pool that works as a stack: release pushes onto items and acquire pops the most
 * recently released element.
 */
package unnamed;

public class SimpleObjectPool<T> implements Pool<T> {
    public final Object[] items;
    public int size;

    public SimpleObjectPool(final int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    public final boolean contains(final T element) {
        for (int i = 0; i < this.size; i++) {
            // Matches by identity with a linear scan over the filled slots only.
            if (this.items[i] == element) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (this.size > 0) {
            final int lastPooledIndex = this.size - 1;
            final Object item = this.items[lastPooledIndex];
            // Clearing the slot keeps the pool from holding a reference to an object it has handed
            // out.
            this.items[lastPooledIndex] = null;
            this.size--;
            return (T) item;
        }
        // An empty pool returns null, so callers must create a fresh object.
        return null;
    }

    @Override
    public boolean release(final T element) {
        if (this.contains(element)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (this.size < this.items.length) {
            this.items[this.size] = element;
            this.size++;
            return true;
        }
        // With capacity 2, releasing a and b fills the pool, so releasing c returns false and c is
        // not kept. The next acquire then returns b.
        return false;
    }
}
