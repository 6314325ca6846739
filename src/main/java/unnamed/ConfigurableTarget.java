package unnamed;

/**
 * Where a request shows its result: its own config (if any), width and preferred format.
 */
public interface ConfigurableTarget<R> {
    /**
     * The target's config, or fallback when it has none.
     */
    TargetConfig getConfig(TargetConfig fallback);

    int getWidth();

    /**
     * Null when the target prefers no format.
     */
    DecodeFormat getFormat();
}
