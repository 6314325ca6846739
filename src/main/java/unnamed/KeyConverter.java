package unnamed;

import java.security.PrivateKey;

/**
 * Gives the plain key under an {@link AnnotatedPrivateKey}.
 */
public class KeyConverter {

    public static PrivateKey convert(PrivateKey key) {
        while (key instanceof AnnotatedPrivateKey) {
            key = ((AnnotatedPrivateKey) key).getKey();
        }
        return key;
    }
}
