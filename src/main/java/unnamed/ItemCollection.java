package unnamed;

/**
 * Another name for {@link SequenceValue}.
 */
public class ItemCollection extends SequenceValue {

    public ItemCollection() {
    }

    public ItemCollection(ItemList items) {
        super(items);
    }
}
