package unnamed;

/**
 * Another name for {@link SequenceValue}.
 */
public class ExtensionRegistry extends SequenceValue {

    public ExtensionRegistry() {
    }

    public ExtensionRegistry(ItemList items) {
        super(items);
    }
}
