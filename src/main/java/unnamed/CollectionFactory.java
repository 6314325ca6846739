/*
 * Holds shared empty collections and builds ItemCollections from lists.
 */
package unnamed;

public class CollectionFactory {
    public static final ItemCollection EMPTY = new ItemCollection();
    public static final DefaultItems EMPTY_DEFAULT = new DefaultItems();

    public CollectionFactory() {
    }

    public static ItemCollection create(ItemList list) {
        // A count below one returns the shared EMPTY instance, never a new object.
        return list.getCount() < 1 ? EMPTY : new ItemCollection(list);
    }
}
