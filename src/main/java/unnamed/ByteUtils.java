package unnamed;

/**
 * Byte array helpers, mostly delegating to {@link ByteArrays}
 */
public class ByteUtils extends ByteArrays {

    /**
     * Writes the value as 8 bytes, least significant byte first, starting at the offset
     */
    public static void writeLong( byte[] b, int offset, long v ) {
        // Little-endian: v = 0x0102 puts 0x02 at offset and 0x01 at offset + 1. Bytes offset
        // through offset + 7 must fit in b.
        b[offset + 0] = (byte) ((v >> 0) & 0xFF);
        b[offset + 1] = (byte) ((v >> 8) & 0xFF);
        b[offset + 2] = (byte) ((v >> 16) & 0xFF);
        b[offset + 3] = (byte) ((v >> 24) & 0xFF);
        b[offset + 4] = (byte) ((v >> 32) & 0xFF);
        b[offset + 5] = (byte) ((v >> 40) & 0xFF);
        b[offset + 6] = (byte) ((v >> 48) & 0xFF);
        b[offset + 7] = (byte) ((v >> 56) & 0xFF);
    }

    /**
     * Reads a short at the offset and applies the mask to it
     */
    public static short readShortMasked( byte[] bytes, int offset, int mask ) {
        // The mask is applied to the int-widened value, then truncated back to 16 bits.
        return (short) (ByteArrays.readShort( bytes, offset ) & mask);
    }

    /**
     * Reads a long at the offset
     */
    public static long readLong( byte[] bytes, int offset ) {
        return ByteArrays.readLong( bytes, offset );
    }

    /**
     * Reverses first $length$ bits of the value
     *
     * @param in     value which bits should be swaped
     * @param length number of bits that should be swaped (12, any other value is treated as 13)
     * @return value with swaped bits
     */
    public static short reverseBits( short in, int length ) {
        in = (short) (((in & 0xFF00) >> 8) | ((in & 0x00FF) << 8));
        in = (short) (((in & 0xF0F0) >> 4) | ((in & 0x0F0F) << 4));
        in = (short) (((in & 0xCCCC) >> 2) | ((in & 0x3333) << 2));
        in = (short) (((in & 0xAAAA) >> 1) | ((in & 0x5555) << 1));
        // After a full 16-bit reversal the wanted bits sit at the top. For in = 2 and length 12,
        // 0x4000 >> 4 gives 0x0400, bit 10.
        return (short) (length == 12 ? (in & 0xFFFF) >>> 4 : (in & 0xFFFF) >>> 3);
    }

    /**
     * Reads an int at the offset
     */
    public static int readInt( byte[] v, int offset ) {
        return ByteArrays.readInt( v, offset );
    }

}
