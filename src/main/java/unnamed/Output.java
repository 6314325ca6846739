/*
 * Forwards each call under its own name to the matching method of Asn1OutputStream, adding no
 * state and no checks, so lengths and encodings come out exactly as the parent class produces
 * them.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Another name for {@link Asn1OutputStream}.
 */
public class Output extends Asn1OutputStream {

    public Output(OutputStream out) {
        super(out);
    }

    /**
     * Static, so a size can be found before any stream exists.
     */
    public static int getEncodingLength(boolean withTag, int contentsLength) {
        return getEncodedLength(withTag, contentsLength);
    }

    public void writeEncoding(boolean withTag, int tag, byte[] contents) throws IOException {
        writeEncoded(withTag, tag, contents);
    }

    /**
     * off and len pick the part of contents that is written and are passed on as given.
     */
    public void writeEncodingRange(boolean withTag, int tag, byte[] contents, int off, int len) throws IOException {
        writeEncodedRange(withTag, tag, contents, off, len);
    }

    public void writeEncodingPrefixed(boolean withTag, int tag, byte prefix, byte[] contents, int off, int len) throws IOException {
        writeEncodedPrefixed(withTag, tag, prefix, contents, off, len);
    }
}
