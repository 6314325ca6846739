/*
 * Wraps a byte array, held without copying, and renders it through ByteStrings.toText.
 */
package unnamed;

// in-memory byte data
public class ByteData {
    public final byte[] data;

    public ByteData(byte[] data) {
        this.data = data;
    }

    public final String toText() {
        return ByteStrings.toText(data);
    }
}
