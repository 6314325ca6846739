package unnamed;

/**
 * A node that holds other nodes.
 */
public interface ChildContainer {
    void addChild(Node node);

    void clear();

    /**
     * Called with the container when the layout is updated.
     */
    void accept(NodeContainer container);
}
