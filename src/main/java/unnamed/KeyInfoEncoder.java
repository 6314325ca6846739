package unnamed;

import java.io.IOException;

/**
 * Encodes public key parameters as public key information: the identifier of the parameter set's
 * algorithm, with the key bytes in an octet string.
 */
public class KeyInfoEncoder {

    public static byte[] encode(PublicKeyParams params) {
        try {
            return new PublicKeyInfo(new AlgorithmIdentifier2(params.getParameterSet().oid),
                    new OctetString(params.getKeyBytes())).getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException("can't encode key: " + e.getMessage(), e);
        }
    }
}
