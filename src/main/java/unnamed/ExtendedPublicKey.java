package unnamed;

import java.security.PublicKey;

/**
 * Open key pair representation
 */
public interface ExtendedPublicKey extends PublicKey, ParameterSpecKey {

    /**
     * Returns algorithm information which is used with this key
     *
     * @return algorithm information
     */
    @Override
    AlgorithmParams getParameterSpec();

}
