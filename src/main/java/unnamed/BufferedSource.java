package unnamed;

/**
 * An octet string read whole into memory.
 */
public class BufferedSource extends OctetString {

    public BufferedSource(byte[] octets) {
        super(octets);
    }
}
