package unnamed;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The key identifier of a public key: the SHA-1 hash of its encoded key information.
 */
public class KeyIdentifiers {

    public static byte[] create(PublicKeyInfo info) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(info.getEncoded());
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException("can't calculate key identifier: " + e.getMessage(), e);
        }
    }
}
