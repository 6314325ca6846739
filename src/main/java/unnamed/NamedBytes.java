package unnamed;

/**
 * A class that represents a named byte array.
 *
 * This class extends the {@link NamedFlagged} class and adds a byte array
 * field to store the actual bytes. The bytes are copied when stored and
 * copied again when retrieved.
 *
 * @see NamedFlagged
 */
public class NamedBytes extends NamedFlagged {

    public final byte[] bytes;

    /**
     * Constructs a new NamedBytes object with the given bytes and name.
     *
     * @param bytes The bytes to store in the NamedBytes object.
     * @param name  The name of the NamedBytes object.
     */
    public NamedBytes(byte[] bytes, String name) {
        // Every NamedBytes passes true as its flag value, whatever the byte array holds, including
        // an empty one.
        super(true, name);
        this.bytes = ArrayUtil.clone(bytes);
    }

    /**
     * Retrieves the stored bytes.
     *
     * @return A new byte array containing the stored bytes.
     */
    public byte[] getBytes() {
        return ArrayUtil.clone(bytes);
    }
}
