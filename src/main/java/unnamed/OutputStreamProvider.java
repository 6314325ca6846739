package unnamed;

import java.io.OutputStream;

/**
 * Hands out the stream to write data to.
 */
public interface OutputStreamProvider {

    OutputStream getOutputStream();
}
