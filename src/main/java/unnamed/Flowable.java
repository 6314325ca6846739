package unnamed;

/**
 * A stream of items with back pressure; PluginHooks passes these and their subscribers to its hooks.
 */
public abstract class Flowable<T> {
    public interface Subscriber<T> {
    }
}
