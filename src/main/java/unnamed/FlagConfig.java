package unnamed;

/**
 * The configuration a {@link ConfigurableFlag} carries.
 */
public interface FlagConfig {
}
