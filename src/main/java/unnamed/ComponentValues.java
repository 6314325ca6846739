package unnamed;

/**
 * Another name for {@link SequenceValue}.
 */
public class ComponentValues extends SequenceValue {

    public ComponentValues() {
    }

    public ComponentValues(ItemList items) {
        super(items);
    }
}
