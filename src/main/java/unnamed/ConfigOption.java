package unnamed;

/**
 * An option value; an override is kept apart from the default for the same key.
 */
public interface ConfigOption<T> {
    boolean isOverride();
}
