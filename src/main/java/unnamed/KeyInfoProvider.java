package unnamed;

import java.security.PrivateKey;

/**
 * Makes a {@link KeyInfo} for a private key.
 */
public interface KeyInfoProvider {

    KeyInfo createKeyInfo(AlgorithmIdentifier2 algorithmIdentifier, PrivateKey privateKey);
}
