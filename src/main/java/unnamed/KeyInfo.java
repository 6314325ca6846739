package unnamed;

import java.security.PrivateKey;

/**
 * A private key with the identifier of its algorithm.
 */
public class KeyInfo {

    public final AlgorithmIdentifier2 algorithm;
    public final PrivateKey key;

    public KeyInfo(AlgorithmIdentifier2 algorithm, PrivateKey key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
