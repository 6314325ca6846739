/*
 * Copies every byte read from the wrapped stream into the output stream, for both single-byte and
 * array reads.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies every byte read to an output stream.
 */
public class TeeInputStream extends FilterInputStream {

    public final OutputStream output;

    public TeeInputStream(InputStream input, OutputStream output) {
        super(input);
        this.output = output;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            output.write(b);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        // Only the n bytes actually read are copied, so -1 or 0 copies nothing. skip is not
        // overridden, so skipped bytes are not copied.
        if (n > 0) {
            output.write(b, off, n);
        }
        return n;
    }
}
