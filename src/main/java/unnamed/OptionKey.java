package unnamed;

/**
 * The key an option is stored under in OptionStorage.
 */
public interface OptionKey {
}
