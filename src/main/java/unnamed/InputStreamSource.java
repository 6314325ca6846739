package unnamed;

import java.io.InputStream;

/**
 * Source of input streams.
 */
public interface InputStreamSource extends ParameterSource, MemoryRepresentable {
    /**
     * Gives access to data from the stream.
     *
     * @return Stream of data
     */
    InputStream openStream();
}
