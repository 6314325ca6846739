package unnamed;

/**
 * A resource in use, with the key it is tracked under and the listener told when it is released.
 */
public class TrackedResource<Z> {
    public final ResourceData<Z> resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public ResourceKey key;
    public ResourceListener listener;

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

    /**
     * Told when a resource is no longer used.
     */
    public interface ResourceListener {
        void onResourceReleased(ResourceKey key, TrackedResource<?> resource);
    }
}
