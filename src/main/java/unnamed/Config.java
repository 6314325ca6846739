package unnamed;

/**
 * A config of keyed values; its keys are {@link OptionHolder.Option}s.
 */
public class Config implements OptionHolder {
}
