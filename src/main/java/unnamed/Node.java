package unnamed;

/**
 * A node a Hierarchical handle hangs from.
 */
public interface Node {
}
