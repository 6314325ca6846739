package unnamed;

/**
 * Another name for {@link ExtensionValue}: the contents a codec reads a value from.
 */
public class Reader extends ExtensionValue {

    public Reader(byte[] contents) {
        super(contents);
    }
}
