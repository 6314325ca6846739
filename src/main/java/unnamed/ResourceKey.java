package unnamed;

/**
 * The key a resource in use is tracked under.
 */
public interface ResourceKey extends Charsets {
}
