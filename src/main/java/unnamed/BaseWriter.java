package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Another name for {@link Asn1OutputStream}, with the forms a writer of one encoding
 * (OutputWriter) gives: how it writes values and lists of them.
 */
public abstract class BaseWriter extends Asn1OutputStream {

    public BaseWriter(OutputStream out) {
        super(out);
    }

    public abstract void writeSources(DataSource[] sources) throws IOException;

    public abstract void writeBuffer(DataBuffer buffer, boolean sizeAware) throws IOException;

    public abstract void writeBuffers(DataBuffer[] buffers) throws IOException;

    public abstract OutputWriter asWriter();

    public void writeHeader(boolean withTag, int tag) throws IOException {
        writeTag(withTag, tag);
    }

    // The writer of a constructed value's elements, over the same stream.
    public OutputBuffer getBuffer() {
        return new OutputBuffer(out);
    }

    public static int computeSize(boolean withTag, int contentsLength) {
        return getEncodedLength(withTag, contentsLength);
    }
}
