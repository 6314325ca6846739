package unnamed;

/**
 * Numbers as bytes, most significant first.
 */
public class ByteConversion {

    public static byte[] toByteArray(int value) {
        byte[] bytes = new byte[4];
        ByteArrays.writeBigEndianInt(value, bytes, 0);
        return bytes;
    }
}
