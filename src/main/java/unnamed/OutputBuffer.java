package unnamed;

import java.io.OutputStream;

/**
 * The {@link OutputWriter} that a writer hands the elements of a constructed value to.
 */
public class OutputBuffer extends OutputWriter {

    public OutputBuffer(OutputStream stream) {
        super(stream);
    }
}
