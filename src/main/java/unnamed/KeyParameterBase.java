package unnamed;

/**
 * {@link BaseSetting} with the parameter set the key belongs to. AsymmetricKey,
 * AsymmetricKeyBase, EncodedKeyBase, KeyBase and KeyParametersBase are other names for it.
 */
public class KeyParameterBase extends BaseSetting {

    public final Object parameters;

    public KeyParameterBase(boolean isPrivate, Object parameters) {
        super(isPrivate);
        this.parameters = parameters;
    }

    public Object getParameters() {
        return parameters;
    }
}
