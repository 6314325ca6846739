/*
 * Tracks in-use resources by key through weak references, so a resource the caller drops is
 * noticed once it is garbage collected. activate and deactivate edit the map under the tracker's
 * lock, replacing or clearing older references. A background task started by the constructor
 * blocks on the reference queue; for each collected reference still mapped, cleanupRef removes it
 * and, when the underlying data was retained, passes it in a new TrackedResource to the listener,
 * after which the optional ReleaseCallback runs. Whenever both locks are held, the listener is
 * locked before this.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ActiveResourceTracker {
    public final boolean isActiveResourceRetentionAllowed;
    /**
     * Guarded by this; each key maps to at most one reference, and cleanupRef only acts on a
     * reference while it is still the mapped value.
     */
    public final Map<ResourceKey, ResourceWeakReference> activeResources = new HashMap<>();
    /**
     * Every reference created by activate registers with this queue, so a collected
     * TrackedResource reaches the cleanup thread.
     */
    public final ReferenceQueue<TrackedResource<?>> resourceReferenceQueue = new ReferenceQueue<>();
    public final Executor monitorClearedResourcesExecutor;
    /**
     * Checked once per loop pass, so setting it takes effect only after the blocked remove()
     * returns with a reference or an interrupt.
     */
    public volatile boolean isShutdown;
    public  volatile ReleaseCallback cb;
    /**
     * Must be set before any reference is cleaned up, since cleanupRef locks on it.
     */
    public TrackedResource.ResourceListener listener;

    public ActiveResourceTracker(boolean isActiveResourceRetentionAllowed) {
        // Runs the cleanup loop on one dedicated thread, lowered to background priority before the
        // task starts.
        this(isActiveResourceRetentionAllowed,
                Executors.newSingleThreadExecutor(
                        new ThreadFactory() {
                            @Override
                            public Thread newThread(final Runnable runnable) {
                                return new Thread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                //设置优先级
                                                //告知系统该线程优先级是后台级别
                                                android.os.Process.setThreadPriority(
                                                        android.os.Process.THREAD_PRIORITY_BACKGROUND);
                                                runnable.run();
                                            }
                                        }, "glide-active-resources");
                            }
                        }));
    }

    public ActiveResourceTracker(boolean isActiveResourceRetentionAllowed, final Executor executor) {
        //是否允许保留活跃的资源
        this.isActiveResourceRetentionAllowed = isActiveResourceRetentionAllowed;
        //用于清除已释放的资源的线程池
        monitorClearedResourcesExecutor = executor;
        // The task does not return while isShutdown is false, so it occupies the executor's thread
        // for the tracker's lifetime.
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        //清理已经释放的资源
                        cleanReferenceQueue();
                    }
                });
    }

    public TrackedResource<?> getActiveResource(ResourceKey key) {
        final ResourceWeakReference activeRef;
        synchronized (this) {
            // Only the lookup is locked; the referent is read afterwards, when collection may
            // already have cleared it.
            activeRef = activeResources.get(key);
        }
        if (activeRef == null) {
            return null;
        }
        final TrackedResource<?> active = activeRef.get();
        if (active == null) {
            // The referent was collected but the queue thread has not handled it yet; cleaning up
            // here reports the release at once, and the later dequeue of the same reference is
            // skipped by the identity check in cleanupRef.
            cleanupRef(activeRef);
        }
        return active;
    }

    public void setListener(TrackedResource.ResourceListener listener) {
        //与 cleanupRef 相同的加锁顺序：先 listener，后 this
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    public void activate(ResourceKey key, TrackedResource<?> resource) {
        synchronized (this) {
            ResourceWeakReference toPut = new ResourceWeakReference(key, resource, resourceReferenceQueue,
                    isActiveResourceRetentionAllowed);

            ResourceWeakReference removed = activeResources.put(key, toPut);
            if (removed != null) {
                // The replaced reference loses its retained data; since the map now holds toPut,
                // cleanupRef would ignore it anyway.
                removed.clearReference();
            }
        }
    }

    public void deactivate(ResourceKey key) {
        synchronized (this) {
            final ResourceWeakReference removed = activeResources.remove(key);
            if (removed != null) {
                // With the entry gone, a later cleanup of this reference returns early, and
                // clearing drops its retained data.
                removed.clearReference();
            }
        }
    }

    public void cleanupRef(ResourceWeakReference ref) {
        //加锁顺序：先 listener，后 this
        synchronized (listener) {
            synchronized (this) {
                // Identity, not equality: a reference already removed or replaced is ignored,
                // which also keeps one reference from being reported twice.
                if (activeResources.get(ref.key) != ref) {
                    return;
                }
                activeResources.remove(ref.key);

                // resource is non-null only when the resource was memory cacheable and retention
                // was allowed at activate time; otherwise the entry is just dropped.
                if (!ref.isCacheable || ref.resource == null) {
                    return;
                }

                //是可以获取到被回收的资源的，这时：new 一个跟踪资源，
                final TrackedResource<?> newResource =
                        new TrackedResource<>(ref.resource, /*isCacheable=*/ true, /*isRecyclable=*/ false);
                //表明：这里还是假设那个被回收的资源还在，改成通知，使用我们传进来的那个上层的监听者
                newResource.setKeyAndListener(ref.key, listener);
                // The listener receives a fresh wrapper around the retained data, cacheable but
                // not recyclable, with key and listener attached first.
                listener.onResourceReleased(ref.key, newResource);
            }
        }
    }

    public void cleanReferenceQueue() {
        while (!isShutdown) {
            try {
                // remove() blocks until the collector enqueues a reference; only
                // ResourceWeakReference instances register with this queue, so the cast holds.
                final ResourceWeakReference ref = (ResourceWeakReference) resourceReferenceQueue.remove();
                cleanupRef(ref);

                // Copied to a local so a concurrent change between the null check and the call
                // cannot produce a null call.
                final ReleaseCallback cb = this.cb;
                if (cb != null) {
                    cb.onResourceReleased();
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on; only isShutdown ends it.
                Thread.currentThread().interrupt();
            }
        }
    }

    public interface ReleaseCallback {
        void onResourceReleased();
    }

    //只是说，对资源使用的情况就行了跟踪（弱引用）
    public static final class ResourceWeakReference extends WeakReference<TrackedResource<?>> {
        public final ResourceKey key;
        public final boolean isCacheable;

        /**
         * Strong hold on the underlying data that outlives the weakly held TrackedResource,
         * letting cleanupRef still hand it to the listener; null when not cacheable, when
         * retention is off, or after clearReference.
         */
        public ResourceData<?> resource;


        public ResourceWeakReference(
                ResourceKey key,
                TrackedResource<?> referent,
                ReferenceQueue<? super TrackedResource<?>> queue,
                boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = Preconditions.checkNotNull(key);
            // Example: a cacheable referent with retention allowed keeps getResource(), which must
            // be non-null; a non-cacheable one keeps null even with retention allowed.
            this.resource =
                    (referent.isMemoryCacheable() && isActiveResourceRetentionAllowed)
                            ? Preconditions.checkNotNull(referent.getResource())
                            : null;
            isCacheable = referent.isMemoryCacheable();
        }

        public void clearReference() {
            resource = null;
            clear();
        }
    }
}
