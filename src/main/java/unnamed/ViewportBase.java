package unnamed;

/**
 * Base of a viewport: whether it is fixed, and its parent (null for none).
 */
public class ViewportBase {
    public final boolean fixed;
    public final Object parent;

    public ViewportBase(boolean fixed, Object parent) {
        this.fixed = fixed;
        this.parent = parent;
    }
}
