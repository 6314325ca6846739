package unnamed;

/**
 * Another name for {@link KeyParameterBase}, with parameters of type {@link KeyParameterSpec}.
 */
public class KeyParametersBase extends KeyParameterBase {

    public KeyParametersBase(boolean isPrivate, KeyParameterSpec parameters) {
        super(isPrivate, parameters);
    }

    @Override
    public KeyParameterSpec getParameters() {
        return (KeyParameterSpec) parameters;
    }
}
