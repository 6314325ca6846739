package unnamed;

import java.io.IOException;

/**
 * A value that writes itself to an {@link OutputSink}.
 */
public interface Writable {

    void writeTo(OutputSink io, boolean tag) throws IOException;

    int computeSize(boolean tag);
}
