package unnamed;

/**
 * A key of a parameterised algorithm, giving its parameter spec.
 */
public interface ParameterSpecKey extends java.security.Key {

    KeyParameterSpec getParameterSpec();
}
