package unnamed;

import java.io.FilterInputStream;

/**
 * The bytes of a {@link Source} as a stream.
 */
public class SourceStream extends FilterInputStream {

    public SourceStream(Source source) {
        super(source.getInputStream());
    }
}
