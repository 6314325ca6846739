/*
 * TaggedObject with explicit set to false that holds octets; the constructor and getEncoded both
 * pass through ByteArrays.copyOf.
 */
package unnamed;

public class ByteTaggedObject extends TaggedObject {
    public byte[] octets;

    public ByteTaggedObject(KeyInfo tagNo, byte[] obj) {
        super(false, tagNo);
        this.octets = ByteArrays.copyOf(obj);
    }

    public byte[] getEncoded() {
        return ByteArrays.copyOf(this.octets);
    }
}
