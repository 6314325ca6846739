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
}
