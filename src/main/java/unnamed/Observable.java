package unnamed;

/**
 * A stream of items; PluginHooks passes these, their observers and operators to its hooks.
 */
public abstract class Observable<T> {
    public interface Observer<T> {
    }

    public interface Operator {
    }
}
