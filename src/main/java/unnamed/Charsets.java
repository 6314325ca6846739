package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: it writes what identifies it into a digest, in UTF-8 where it writes text.
 */
public interface Charsets {
    Charset UTF_8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
