package unnamed;

/**
 * Another name for {@link ByteArrays}, with equals for areEqual.
 */
public class Bytes extends ByteArrays {

    public static boolean equals(byte[] a, byte[] b) {
        return areEqual(a, b);
    }
}
