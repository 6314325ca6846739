package unnamed;

import java.io.InputStream;

/**
 * Digests what is read through the stream it wraps.
 */
public interface DigestCalculator {

    InputStream wrap(InputStream in);
}
