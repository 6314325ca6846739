package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Gathers a node and the nodes under it into one group.
 */
public final class GroupCollector {
    private static final ThreadLocal<HashSet<Node>> VISITING = new ThreadLocal<>();

    /**
     * Adds node to group (a new group in list when group is null) and follows the children of a
     * container. Each node is followed once per outer call. Returns the group.
     */
    public static NodeGroup collect(Node node, int orientation, ArrayList<NodeGroup> list, NodeGroup group) {
        if (group == null) {
            group = new NodeGroup(orientation);
            list.add(group);
        }
        HashSet<Node> visiting = VISITING.get();
        boolean outer = visiting == null;
        if (outer) {
            visiting = new HashSet<>();
            VISITING.set(visiting);
        }
        try {
            if (node == null || !visiting.add(node)) {
                return group;
            }
            group.add(node);
            if (node instanceof TreeNode) {
                ((TreeNode) node).visitChildren(list, orientation, group);
            }
        } finally {
            if (outer) {
                VISITING.remove();
            }
        }
        return group;
    }
}
