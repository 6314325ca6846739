/*
 * Holds shared empty Parser and ExtensionRegistry instances; each factory returns the shared one
 * when the list has no items, and otherwise a new instance built from that list.
 */
package unnamed;

public class DefaultInstances {

    public final static Parser EMPTY_PARSER = new Parser();
    public final static ExtensionRegistry EMPTY_REGISTRY = new ExtensionRegistry();

    public static Parser parserOf(ItemList assignments) {
        final int size = assignments.size();
        return size < 1? EMPTY_PARSER : new Parser(assignments);
    }

    public static ExtensionRegistry registryOf(ItemList assignments) {
        final int size = assignments.size();
        return size < 1? EMPTY_REGISTRY : new ExtensionRegistry(assignments);
    }

}
