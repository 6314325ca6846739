/*
 * Converts a key size to bytes and a BigInteger to a byte array of an exact length.
 */
package unnamed;

import java.math.BigInteger;

public class KeyByteUtil {
    /**
     * Rounds bits up to whole bytes: 256 gives 32, and 521 gives (521 + 7) / 8 = 66.
     */
    public  int getKeyByteLength(KeySpec keySpec)  {
        // 将bit数向上取整为字节数
        return (keySpec.getKeySize() + 7) / 8;
    }

    public  byte[] toFixedLengthBytes(BigInteger bigInteger, int fixedLength) {
        byte[] bytes = bigInteger.toByteArray();

        // toByteArray may add a leading sign byte, e.g. 33 bytes for a 256-bit value whose top bit
        // is set; too long keeps the low-order bytes, too short is zero-padded on the left.
        if (fixedLength < bytes.length) {
            byte[] b = new byte[fixedLength];
            System.arraycopy(bytes, bytes.length - fixedLength, b, 0, fixedLength);
            bytes = b;
        } else if (fixedLength > bytes.length) {
            byte[] b = new byte[fixedLength];
            System.arraycopy(bytes, 0, b, fixedLength - bytes.length, bytes.length);
            bytes = b;
        }

        return bytes;
    }
}
