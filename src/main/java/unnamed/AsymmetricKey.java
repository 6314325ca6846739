package unnamed;

/**
 * Another name for {@link KeyParameterBase}, with parameters of type {@link KeyParameters}.
 */
public class AsymmetricKey extends KeyParameterBase {

    public AsymmetricKey(boolean isPrivate, KeyParameters parameters) {
        super(isPrivate, parameters);
    }

    @Override
    public KeyParameters getParameters() {
        return (KeyParameters) parameters;
    }
}
