package unnamed;

/**
 * Bytes to 32-bit words, least significant byte first.
 */
public class Packing {

    public static void bytesToInts(byte[] bs, int off, int[] ns, int nOff, int count) {
        for (int i = 0; i < count; i++) {
            ns[nOff + i] = ByteArrays.readInt(bs, off + 4 * i);
        }
    }
}
