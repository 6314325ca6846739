package unnamed;

/**
 * Another name for {@link ByteArrays}, with cloneBytes for clone.
 */
public class ByteUtil extends ByteArrays {

    public static byte[] cloneBytes(byte[] data) {
        return clone(data);
    }
}
