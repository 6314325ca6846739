package unnamed;

/**
 * A config whose values are read by key.
 */
public interface CameraConfig extends OptionHolder {
    /**
     * Returns the value stored under the key; throws IllegalArgumentException when there is none.
     */
    <T> T retrieveOption(Option<T> option);
}
