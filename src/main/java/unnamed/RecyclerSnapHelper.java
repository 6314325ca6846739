package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A body read as a stream or whole into memory.
 */
public interface RecyclerSnapHelper {

    int length();

    DataBuffer toBuffer() throws IOException;

    InputStream openStream();

    DataBuffer getBuffer();
}
