package unnamed;

/**
 * Byte and char array helpers of the crypto fragments: copies, content equality and hashing,
 * and fixed-width reads and writes. ArrayUtil, ArrayUtils, Arrays, ByteUtil, Bytes and ByteUtils
 * are other names for these helpers.
 */
public class ByteArrays {

    // A null array copies to null.
    public static byte[] clone(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] copy(byte[] data) {
        return clone(data);
    }

    public static byte[] copyOf(byte[] data) {
        return clone(data);
    }

    // Cut to newLength, or padded with zeros up to it.
    public static byte[] copyOf(byte[] data, int newLength) {
        return java.util.Arrays.copyOf(data, newLength);
    }

    public static short[] copyOf(short[] data) {
        return data == null ? null : data.clone();
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean areEqual(char[] a, char[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static int hashCode(byte[] data) {
        return java.util.Arrays.hashCode(data);
    }

    public static int hashCode(char[] data) {
        return java.util.Arrays.hashCode(data);
    }

    public static int hashCode(int[] data, int off, int len) {
        int hash = len + 1;
        for (int i = off + len - 1; i >= off; i--) {
            hash = hash * 257 ^ data[i];
        }
        return hash;
    }

    public static int hash(byte[] data) {
        return hashCode(data);
    }

    // Joins the arrays in order; null parts are skipped.
    public static byte[] concatenate(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part == null ? 0 : part.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, result, offset, part.length);
                offset += part.length;
            }
        }
        return result;
    }

    public static byte[] concat(byte[]... parts) {
        return concatenate(parts);
    }

    // Little-endian reads, least significant byte first.
    public static short readShort(byte[] bytes, int offset) {
        return (short) ((bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8);
    }

    public static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24;
    }

    public static long readLong(byte[] bytes, int offset) {
        return (readInt(bytes, offset) & 0xFFFFFFFFL) | (long) readInt(bytes, offset + 4) << 32;
    }

    // Writes the value little-endian at offset, like ByteUtils.writeLong.
    public static void putInt(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }

    // Big-endian, as hash functions read their input words.
    public static int readBigEndianInt(byte[] bytes, int offset) {
        return bytes[offset] << 24 | (bytes[offset + 1] & 0xFF) << 16
                | (bytes[offset + 2] & 0xFF) << 8 | (bytes[offset + 3] & 0xFF);
    }

    public static void writeBigEndianInt(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }
}
