package unnamed;

/**
 * Bytes read into memory.
 */
public class DataBuffer {

    public final byte[] bytes;

    public DataBuffer(byte[] bytes) {
        this.bytes = bytes;
    }
}
