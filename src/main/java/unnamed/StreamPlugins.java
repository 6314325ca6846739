package unnamed;

/**
 * Same as Plugins under the name CallResultSource uses.
 */
public final class StreamPlugins extends Plugins {
    public static Plugins getInstance() {
        return get();
    }
}
