/*
 * Offers SequenceValue's three constructors under another name, and each one passes straight to
 * it.
 */
package unnamed;

/**
 * Another name for {@link SequenceValue}.
 */
public class ItemCollection extends SequenceValue {

    public ItemCollection() {
    }

    public ItemCollection(ParameterSource[] sources) {
        super(sources);
    }

    public ItemCollection(ItemList items) {
        super(items);
    }
}
