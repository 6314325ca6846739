/*
 * Exposes two members of Asn1OutputStream under other names, a static size computation and a
 * whole-array write, forwarding their arguments unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Another name for {@link Asn1OutputStream}.
 */
public class OutputSink extends Asn1OutputStream {

    public OutputSink(OutputStream out) {
        super(out);
    }

    public static int computeBytesSize(boolean withTag, int contentsLength) {
        return getEncodedLength(withTag, contentsLength);
    }

    public void writeByteArray(boolean withTag, int tag, byte[] contents) throws IOException {
        writeEncoded(withTag, tag, contents);
    }
}
