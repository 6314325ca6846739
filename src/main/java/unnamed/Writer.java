/*
 * Wraps an output stream as an Asn1OutputStream under a second name.
 */
package unnamed;

import java.io.OutputStream;

/**
 * Another name for {@link Asn1OutputStream}.
 */
public class Writer extends Asn1OutputStream {

    public Writer(OutputStream out) {
        super(out);
    }

    /**
     * Passes both arguments unchanged to the inherited getEncodedLength.
     */
    public static int encodedLength(boolean withTag, int contentsLength) {
        return getEncodedLength(withTag, contentsLength);
    }
}
