package unnamed;

/**
 * Builder of a {@link Header}; self gives the concrete builder for chained calls.
 */
public abstract class BuilderBase<T extends BuilderBase<T>> {

    public final int type;

    public BuilderBase(int type) {
        this.type = type;
    }

    public abstract T self();
}
