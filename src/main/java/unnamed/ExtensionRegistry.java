package unnamed;

/**
 * Another name for {@link SequenceValue}; a sequence's getEmptyMessage gives its elements in one,
 * as a MessageInfo.
 */
public class ExtensionRegistry extends SequenceValue implements MessageInfo {

    public ExtensionRegistry() {
    }

    public ExtensionRegistry(ItemList items) {
        super(items);
    }

    public ExtensionRegistry(boolean trusted, ParameterSource[] sources) {
        super(sources, trusted);
    }
}
