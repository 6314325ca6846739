package unnamed;

/**
 * Another name for {@link KeyParameterBase}, with parameters of type {@link KeyParams}.
 */
public class KeyBase extends KeyParameterBase {

    public KeyBase(boolean isPrivate, KeyParams parameters) {
        super(isPrivate, parameters);
    }

    @Override
    public KeyParams getParameters() {
        return (KeyParams) parameters;
    }
}
