package unnamed;

import java.io.IOException;

/**
 * Bytes read into memory.
 */
public class DataBuffer {

    public final byte[] bytes;

    public DataBuffer(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * The bytes as an encoded value, which a writer (OutputWriter) writes as they are.
     */
    public Container getHandler() {
        return new Container() {
            @Override
            public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
                out.write(bytes, 0, bytes.length);
            }
        };
    }
}
