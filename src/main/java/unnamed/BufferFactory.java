package unnamed;

import java.io.IOException;

/**
 * Reads the value held in a range of a buffer.
 */
public interface BufferFactory {

    Container create(int offset, int length) throws IOException;
}
