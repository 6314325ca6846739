package unnamed;

import java.util.ArrayList;

/**
 * Nodes that depend on each other in one orientation.
 */
public class NodeGroup {
    public final int orientation;
    public final ArrayList<Node> nodes = new ArrayList<>();

    public NodeGroup(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Returns false when the node is in the group already.
     */
    public boolean add(Node node) {
        if (nodes.contains(node)) {
            return false;
        }
        nodes.add(node);
        return true;
    }
}
