/*
 * Decodes UTF-8 bytes into UTF-16 chars using two tables built once in the static block.
 * decodeTable gives each lead byte its payload bits and starting state, and stateTable then walks
 * the continuation bytes, rejecting overlong forms, surrogates and code points above U+10FFFF.
 * decodeRange writes into the caller's array and returns the char count, or -1 on malformed or
 * truncated input or when the array fills up.
 */
package unnamed;

public class Base64Decoder {
    // Per lead byte (masked to 7 bits): payload bits in the high byte, initial state in the low byte.
    public static final short[] decodeTable = new short[128];
    // Transitions indexed by state plus the high nibble of a continuation byte; -1 ends a sequence, -2 is invalid.
    public static final byte[] stateTable = new byte[112];

    static {
        int i;
        // Lead bytes are indexed by b & 0x7f, so index 0 is byte 0x80. Classes 1–3 (0x80–0xBF) and
        // class 0 start in state -2 and are rejected at once.
        byte[] leadClasses = new byte[128];
        fill(leadClasses, 0, 15, (byte) 1);
        fill(leadClasses, 16, 31, (byte) 2);
        fill(leadClasses, 32, 63, (byte) 3);
        fill(leadClasses, 64, 65, (byte) 0);
        fill(leadClasses, 66, 95, (byte) 4);
        fill(leadClasses, 96, 96, (byte) 5);
        fill(leadClasses, 97, 108, (byte) 6);
        fill(leadClasses, 109, 109, (byte) 7);
        fill(leadClasses, 110, 111, (byte) 6);
        fill(leadClasses, 112, 112, (byte) 8);
        fill(leadClasses, 113, 115, (byte) 9);
        fill(leadClasses, 116, 116, (byte) 10);
        fill(leadClasses, 117, 127, (byte) 0);
        // Each state owns a block of 16 slots, and only high nibbles 8–11 (continuation bytes) can
        // be valid; for example, state 48 (after E0) accepts only 0xA0–0xBF.
        fill(stateTable, 0, stateTable.length - 1, (byte) -2);
        fill(stateTable, 8, 11, (byte) -1);
        fill(stateTable, 24, 27, (byte) 0);
        fill(stateTable, 40, 43, (byte) 16);
        fill(stateTable, 58, 59, (byte) 0);
        fill(stateTable, 72, 73, (byte) 0);
        fill(stateTable, 89, 91, (byte) 16);
        fill(stateTable, 104, 104, (byte) 16);
        byte[] payloadMasks = {0, 0, 0, 0, 31, 15, 15, 15, 7, 7, 7};
        byte[] initialStates = {-2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96};
        for (i = 0; i < 128; i++) {
            byte leadClass = leadClasses[i];
            int payload = payloadMasks[leadClass] & i;
            decodeTable[i] = (short) (initialStates[leadClass] | payload << 8);
        }
    }

    public static int decode(byte[] bytes, char[] out) {
        return decodeRange(bytes, 0, bytes.length, out);
    }

    /**
     * Both from and to are inclusive.
     */
    public static void fill(byte[] array, int from, int to, byte value) {
        while (from <= to) {
            array[from] = value;
            from++;
        }
    }

    public static int decodeRange(byte[] bytes, int offset, int length, char[] out) {
        int end = length + offset;
        int count = 0;
        while (offset < end) {
            int next = offset + 1;
            byte b = bytes[offset];
            if (b >= 0) {
                if (count >= out.length) {
                    return -1;
                }
                out[count] = (char) b;
                offset = next;
                count++;
                continue;
            }
            // For E2 82 AC, 0xE2 gives payload 2 and state 16. Then 0x82 gives 130 and state 0,
            // and 0xAC gives 8364 (U+20AC) and state -1.
            short entry = decodeTable[b & 0x7f];
            int codePoint = entry >>> 8;
            byte state = (byte) entry;
            // The loop stops at -1 (sequence complete) or at -2 (bad lead byte or bad continuation
            // byte).
            while (state >= 0) {
                if (next >= end) {
                    return -1;
                }
                byte continuation = bytes[next];
                codePoint = codePoint << 6 | continuation & 0x3f;
                state = stateTable[state + ((continuation & 0xff) >>> 4)];
                next++;
            }
            if (state == -2) {
                return -1;
            }
            if (codePoint <= 65535) {
                if (count >= out.length) {
                    return -1;
                }
                out[count] = (char) codePoint;
                count++;
            } else {
                // A supplementary code point needs two free slots.
                if (count >= out.length - 1) {
                    return -1;
                }
                // 55232 is 0xD800 minus 64, so U+1F600 gives 125 + 55232 = 0xD83D, with a low half
                // of 0xDE00.
                int lowIndex = count + 1;
                // Split into a surrogate pair
                out[count] = (char) ((codePoint >>> 10) + 55232);
                count = lowIndex + 1;
                out[lowIndex] = (char) (0xdc00 | codePoint & 0x3ff);
            }
            offset = next;
        }
        return count;
    }
}
