package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key of the disk cache; it writes what identifies it into a digest.
 */
public interface DiskCacheKey {
    Charset CHARSET = Charsets.UTF_8;

    void updateDiskCacheKey(MessageDigest messageDigest);
}
