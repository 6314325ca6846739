/*
 * Holds a copied range of bytes together with the ByteData it came from, and exposes both through
 * getters.
 */
package unnamed;

public class ByteSlice extends ByteData {
    public byte[] bytes;
    public ByteData source;

    public ByteSlice(ByteData source, byte[] bytes) {
        // Copies the whole array, from offset zero through its full length.
        this(source, bytes, 0, bytes.length);
    }

    // Keeps its own copy of the given range of bytes.
    public ByteSlice(ByteData source, byte[] bytes, int offset, int length) {
        super(new byte[length]);
        this.bytes = data;
        this.source = source;
        System.arraycopy(bytes, offset, this.bytes, 0, length);
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    public ByteData getSource() {
        return this.source;
    }
}
