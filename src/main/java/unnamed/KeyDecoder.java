/*
 * Rebuilds public key parameters from public key information: the algorithm identifier selects a
 * registered KeyParameterSpec, and the octet string supplies the key bytes.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads public key parameters back from public key information written by
 * {@link KeyInfoEncoder}.
 */
public class KeyDecoder {

    public static Object decode(PublicKeyInfo info) throws IOException {
        KeyParameterSpec parameterSet = KeyParameterSpec.fromOid(info.getAlgorithm().getAlgorithm());
        // Only identifiers of specs already constructed are known, so any other identifier throws
        // IOException.
        if (parameterSet == null) {
            throw new IOException("algorithm identifier in public key not recognised: " + info.getAlgorithm().getAlgorithm());
        }
        // Key data of any other container type is refused instead of being read.
        if (!(info.keyData instanceof OctetString)) {
            throw new IOException("public key data is not an octet string");
        }
        return new PublicKeyParams(parameterSet, ((OctetString) info.keyData).getOctets());
    }
}
