package unnamed;

import java.util.HashMap;

/**
 * A node of a layout tree with two values, -1 when unset. ErrorHandler.kt names the same type
 * for its parent.
 */
public class Node {
    public int primaryValue = -1;
    public int secondaryValue = -1;

    /**
     * Copies the values of src; map takes each node of the source tree to its copy.
     */
    public void copyFrom(Node src, HashMap<Node, Node> map) {
        primaryValue = src.primaryValue;
        secondaryValue = src.secondaryValue;
    }
}
