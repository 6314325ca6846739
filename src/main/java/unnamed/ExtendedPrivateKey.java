package unnamed;

import java.security.PrivateKey;

/**
 * Closed key pair representation
 */
public interface ExtendedPrivateKey extends PrivateKey, ParameterSpecKey {

    /**
     * Returns algorithm information which is used with this key
     *
     * @return algorithm information
     */
    @Override
    AlgorithmParams getParameterSpec();

    /**
     * Returns associated open key
     *
     * @return associated open key
     */
    ExtendedPublicKey getPublicKey();
}
