package unnamed;

/**
 * Where loaded data comes from.
 */
public interface DataSource {
    /**
     * Data read from the device, e.g. from the app's assets.
     */
    DataSource LOCAL = new DataSource() {
    };

    /**
     * A source of an encoded value (the elements OutputWriter writes) gives its value; a source
     * of loaded data has none.
     */
    default Container getConfig() {
        throw new UnsupportedOperationException("no encoded value");
    }
}
