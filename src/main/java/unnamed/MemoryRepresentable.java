package unnamed;

import java.io.IOException;

/**
 * A value that can be read whole into memory.
 */
public interface MemoryRepresentable {

    Container openBufferedSource() throws IOException;
}
