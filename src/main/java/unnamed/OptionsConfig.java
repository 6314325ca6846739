package unnamed;

/**
 * Second name of {@link OptionHolder}; OptionsConfig.Option is the same key type.
 */
public interface OptionsConfig extends OptionHolder {
}
