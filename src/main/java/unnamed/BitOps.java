package unnamed;

/**
 * Moves the bits of 64-bit words between places, for squares and square roots over GF(2).
 */
public class BitOps {

    /**
     * Writes len words of x from xOff into 2 * len words of zz from zOff, bit i going to bit 2i
     * and a zero bit between each two.
     */
    public static void spreadWords(long[] x, int xOff, int len, long[] zz, int zOff) {
        for (int i = 0; i < len; i++) {
            long w = x[xOff + i];
            zz[zOff + 2 * i] = spread32(w & 0xFFFFFFFFL);
            zz[zOff + 2 * i + 1] = spread32(w >>> 32);
        }
    }

    /**
     * The even bits of x in the low half and its odd bits in the high half, each in order.
     */
    public static long spreadBits(long x) {
        return gather32(x) | (gather32(x >>> 1) << 32);
    }

    // Bit i of a 32-bit value to bit 2i.
    private static long spread32(long x) {
        x = (x | (x << 16)) & 0x0000FFFF0000FFFFL;
        x = (x | (x << 8)) & 0x00FF00FF00FF00FFL;
        x = (x | (x << 4)) & 0x0F0F0F0F0F0F0F0FL;
        x = (x | (x << 2)) & 0x3333333333333333L;
        return (x | (x << 1)) & 0x5555555555555555L;
    }

    // Bit 2i to bit i; the odd bits are dropped.
    private static long gather32(long x) {
        x &= 0x5555555555555555L;
        x = (x | (x >>> 1)) & 0x3333333333333333L;
        x = (x | (x >>> 2)) & 0x0F0F0F0F0F0F0F0FL;
        x = (x | (x >>> 4)) & 0x00FF00FF00FF00FFL;
        x = (x | (x >>> 8)) & 0x0000FFFF0000FFFFL;
        return (x | (x >>> 16)) & 0x00000000FFFFFFFFL;
    }
}
