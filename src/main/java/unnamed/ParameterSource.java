package unnamed;

/**
 * Marks source of parameters from config.
 */
public interface ParameterSource {

    /**
     * Returns parameters container.
     *
     * @return config parameters contained
     */
    Container getConfig();

}
