package unnamed;

import java.io.IOException;

/**
 * The data of a component: an encoded value kept as its bytes.
 */
public class DataHolder extends OctetString {

    public DataHolder(byte[] data) {
        super(data);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.write(octets);
    }
}
