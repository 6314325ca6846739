package unnamed;

/**
 * A resource in use, counted by its users; when the last one releases it, the listener is told.
 */
public class TrackedResource<Z> implements Resource<Z> {
    public final ResourceData<Z> resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public ResourceKey key;
    public ResourceListener listener;
    public int acquired;
    public boolean isRecycled;

    public TrackedResource(ResourceData<Z> resource, boolean isCacheable, boolean isRecyclable) {
        this.resource = Preconditions.checkNotNull(resource);
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
    }

    public synchronized void setKeyAndListener(ResourceKey key, ResourceListener listener) {
        this.key = key;
        this.listener = listener;
    }

    public boolean isMemoryCacheable() {
        return isCacheable;
    }

    public ResourceData<Z> getResource() {
        return resource;
    }

    @Override
    public Z get() {
        return resource.get();
    }

    public synchronized void acquire() {
        if (isRecycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        acquired++;
    }

    public void release() {
        boolean released;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            released = --acquired == 0;
        }
        if (released && listener != null) {
            listener.onResourceReleased(key, this);
        }
    }

    /**
     * Told when a resource is no longer used.
     */
    public interface ResourceListener {
        void onResourceReleased(ResourceKey key, TrackedResource<?> resource);
    }
}
