package unnamed;

/**
 * Another name for {@link KeyParameterBase}, with parameters of type {@link AlgorithmIdentifier}.
 */
public class AsymmetricKeyBase extends KeyParameterBase {

    public AsymmetricKeyBase(boolean isPrivate, AlgorithmIdentifier parameters) {
        super(isPrivate, parameters);
    }

    @Override
    public AlgorithmIdentifier getParameters() {
        return (AlgorithmIdentifier) parameters;
    }
}
