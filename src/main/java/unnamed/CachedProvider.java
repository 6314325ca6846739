/*
 * Builds a LoadRequest from the subclass's createManager on the first getValue call and returns
 * that same instance afterwards, with synchronization keeping concurrent first calls from building
 * twice.
 */
package unnamed;

public abstract class CachedProvider {
    public LoadRequest cachedValue;
    public  synchronized LoadRequest getValue() {
        if (cachedValue == null) {
            cachedValue = createValue();
        }

        return cachedValue;
    }
    public  LoadRequest createValue()
    {
        return  (this.createManager()).build();
    }

    public abstract RequestBuilder createManager();
}
