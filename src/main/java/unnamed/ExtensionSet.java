package unnamed;

/**
 * The originator information of enveloped content.
 */
public class ExtensionSet {

    public final ParameterSource info;

    public ExtensionSet(ParameterSource info) {
        this.info = info;
    }
}
