/*
 * Builds object pools that fall back to a factory when empty and run a resetter on each object
 * handed back. Every createPool overload ends in ResettablePool, which wraps any Pool. The list
 * variants reuse ArrayLists, clear them on release, and default to a limit of 20. Objects
 * implementing Poolable have their PoolState in-pool flag cleared on acquire and set on release.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        PoolState getState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T> Pool<List<T>> createListPool() {
        return createSizedListPool(20);
    }

    public static <T> Pool<List<T>> createSizedListPool(int maxPoolSize) {
        return createPool(new SizedPool<>(maxPoolSize), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                object.clear();
            }
        });
    }

    public static <T extends Poolable> Pool<T> createPool(int maxPoolSize, Factory<T> factory) {
        return createPool(new SizedPool<>(maxPoolSize), factory);
    }

    public static <T> Resetter<T> getNoOpResetter() {
        // The unchecked cast cannot fail at use because the shared resetter ignores its argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static <T extends Poolable> Pool<T> createPool(Pool<T> pool, Factory<T> factory) {
        return createPool(pool, factory, getNoOpResetter());
    }

    public static <T> Pool<T> createPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettablePool<>(pool, factory, resetter);
    }

    public static final class ResettablePool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Pool<T> pool;
        public final Resetter<T> resetter;

        public ResettablePool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from the wrapped pool means nothing is stored, so a new object is made; log
            // level 2 is Log.VERBOSE.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getState().setInPool(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().setInPool(true);
            }
            // The object is reset before it is offered to the wrapped pool, whatever that pool
            // then returns.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }
}
