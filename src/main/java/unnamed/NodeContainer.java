package unnamed;

/**
 * The root node that holds a layout tree.
 */
public class NodeContainer extends Node {
}
