package unnamed;

/**
 * An address of a hash tree node: a type, written as 32 bytes with the type at offset 12.
 * Subclasses add their fields after it.
 */
public class Header {

    public final int type;

    public Header(BuilderBase<?> builder) {
        this.type = builder.type;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[32];
        ByteUtils.putInt(type, bytes, 12);
        return bytes;
    }
}
