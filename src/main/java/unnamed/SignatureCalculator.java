package unnamed;

import java.io.OutputStream;

/**
 * Signs what is written to its stream.
 */
public interface SignatureCalculator {

    OutputStream getStream();
}
