/*
 * Keeps a node's children in a growable array whose first childCount slots are live. It supports
 * copying through an old-to-new node map, clearing, group collection, and lookup of the first set
 * child value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class TreeNode extends Node implements ChildContainer {
    public Node[] children;
    public int childCount;

    public TreeNode() {
        children = new Node[4];
        childCount = 0;
    }


    @Override
    public void copyFrom(Node nodeworker, HashMap<Node, Node> map) {
        super.copyFrom(nodeworker, map);
        // Each child of the copied node is looked up in map. Children with no entry come back null
        // and are skipped by addChild, as is this node itself.
        TreeNode node = (TreeNode) nodeworker;
        childCount = 0; // start empty, then re-add the mapped children
        int childLength = node.childCount;
        for (int i = 0; i < childLength; i++) {
            Node childnode = map.get(node.children[i]);
            addChild(childnode);
        }
    }

    @Override
    public void addChild(Node node) {
        if (node != this && node != null) {
            // Capacity starts at 4 and doubles when full, so adding a fifth child grows the array
            // to 8.
            if (childCount + 1 > children.length) {
                children = Arrays.copyOf(children, children.length * 2); // double the capacity when full
            }
            children[childCount] = node;
            childCount = childCount + 1;
        }
    }

    @Override
    public void clear() {
        childCount = 0;
        Arrays.fill(children, null); // Fill the array with null values
    }

    public void visitChildren(ArrayList<NodeGroup> list, int i, NodeGroup worker) {
        // All direct children go into worker before GroupCollector.collect runs on any of them.
        for (int idx = 0; idx < childCount; idx++) {
            worker.add(children[idx]);
        }
        for (int idx = 0; idx < childCount; idx++) {
            GroupCollector.collect(children[idx], i, list, worker);
        }
    }

    @Override
    public void accept(NodeContainer value) {

    }

    public int findChildValue(int index) {
        for (int i = 0; i < childCount; i++) {
            Node node = children[i];
            // Index 0 returns the first primaryValue that is not -1, and index 1 the first such
            // secondaryValue. Any other index, or no match, gives -1. For example, children with
            // primaryValue -1 and 7 give 7 for index 0.
            if (index == 0) {
                if (node.primaryValue != -1) {
                    return node.primaryValue;
                }
            }
            if (index == 1) {
                if (node.secondaryValue != -1) {
                    return node.secondaryValue;
                }
            }

        }
        return -1;
    }
}
