package unnamed;

/**
 * Text of byte data: each byte is one character (ISO-8859-1). StringUtils is another name for it.
 */
public class ByteStrings {

    public static String toText(byte[] data) {
        return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    public static String fromByteArray(byte[] data) {
        return toText(data);
    }
}
