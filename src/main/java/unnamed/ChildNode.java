package unnamed;

/**
 * A child listed by a {@link ChildrenProvider}.
 */
public interface ChildNode {
}
