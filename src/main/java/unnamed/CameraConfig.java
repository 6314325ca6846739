package unnamed;

/**
 * A config whose values are read by key.
 */
public interface CameraConfig extends OptionHolder {
    /**
     * Returns the value stored under the key; throws IllegalArgumentException when there is none.
     */
    <T> T retrieveOption(Option<T> option);

    /**
     * Returns the value stored under the key, or valueIfMissing when there is none.
     */
    default <T> T retrieveOption(Option<T> option, T valueIfMissing) {
        try {
            return retrieveOption(option);
        } catch (IllegalArgumentException e) {
            return valueIfMissing;
        }
    }
}
