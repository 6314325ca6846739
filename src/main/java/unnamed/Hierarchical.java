package unnamed;

/**
 * A handle in a parent/child hierarchy.
 */
public interface Hierarchical {
}
