package unnamed;

/**
 * Another name for {@link KeyParameterBase}, with parameters of type {@link EncodedKeyParameters}.
 */
public class EncodedKeyBase extends KeyParameterBase {

    public EncodedKeyBase(boolean isPrivate, EncodedKeyParameters parameters) {
        super(isPrivate, parameters);
    }

    @Override
    public EncodedKeyParameters getParameters() {
        return (EncodedKeyParameters) parameters;
    }
}
