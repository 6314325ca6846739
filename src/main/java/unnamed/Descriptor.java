package unnamed;

import java.io.IOException;

/**
 * A bit string (tag 3): its bytes and the number of unused bits at the end of the last one.
 */
public class Descriptor extends Container {
    public final byte[] data;
    public final int padBits;

    public Descriptor(byte[] data, int padBits) {
        this.data = data;
        this.padBits = padBits;
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncodedPrefixed(withTag, 3, (byte) padBits, data, 0, data.length);
    }
}
