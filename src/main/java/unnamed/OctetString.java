/*
 * Wraps a non-null byte array as an octet string with tag 4, compared and hashed by content. The
 * array is kept as given and every getter returns that same array, so a caller's change to it
 * shows in the value, its hash and its encoding.
 */
package unnamed;

import java.io.IOException;

/**
 * An octet string value (tag 4). ExtensionValue and Reader build on it; getOctets, getContent
 * and readBytes all give its bytes.
 */
public class OctetString extends Container {

    public final byte[] octets;

    public OctetString(byte[] octets) {
        if (octets == null) {
            throw new NullPointerException("'octets' cannot be null");
        }
        this.octets = octets;
    }

    public byte[] getOctets() {
        return octets;
    }

    public byte[] getContent() {
        return octets;
    }

    public byte[] getBytes() {
        return octets;
    }

    public byte[] readBytes() {
        return octets;
    }

    public String toText() {
        return ByteStrings.toText(octets);
    }

    @Override
    public boolean equalsTo(Container other) {
        // Compares contents, so two instances over different arrays with equal bytes are equal.
        return other instanceof OctetString && ByteArrays.areEqual(octets, ((OctetString) other).octets);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(octets);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 4, octets);
    }
}
